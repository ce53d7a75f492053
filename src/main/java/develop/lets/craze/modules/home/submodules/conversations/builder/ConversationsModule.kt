/*
 * Supplies the conversations screen's scoped objects from the fragment passed to the constructor:
 * the view, the wireframe, the interactor, and the presenter that joins them. Dagger fills the
 * presenter's arguments from the other providers here. PrefUtils, ApiService and Realm are not
 * provided in this module, so they must come from MyAppComponent. Because of the scope annotation,
 * each object is created once per ConversationsComponent instance.
 */
package develop.lets.craze.modules.home.submodules.conversations.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations
import develop.lets.craze.modules.home.submodules.conversations.core.interactor.ConversationsInteractor
import develop.lets.craze.modules.home.submodules.conversations.core.interactor.DefaultConversationsInteractor
import develop.lets.craze.modules.home.submodules.conversations.core.presenter.ConversationsPresenter
import develop.lets.craze.modules.home.submodules.conversations.core.presenter.DefaultConversationsPresenter
import develop.lets.craze.modules.home.submodules.conversations.core.view.ConversationsView
import develop.lets.craze.modules.home.submodules.conversations.core.view.DefaultConversationsView
import develop.lets.craze.modules.home.submodules.conversations.wireframe.ConversationsWireframe
import develop.lets.craze.modules.home.submodules.conversations.wireframe.DefaultConversationsWireframe

import io.realm.Realm

@Module
class ConversationsModule(
    private val fragment: FragmentConversations
){
    @Provides
    @ConversationsScope
    fun providePresenter(
        view: ConversationsView,
        interactor: ConversationsInteractor,
        wireframe: ConversationsWireframe
    ): ConversationsPresenter {
        return DefaultConversationsPresenter(
            view = view,
            wireframe = wireframe,
            interactor = interactor
        )
    }

    @Provides
    @ConversationsScope
    fun provideWireframe(): ConversationsWireframe {
        return DefaultConversationsWireframe(fragmentConversations = fragment)
    }

    @Provides
    @ConversationsScope
    fun provideView() = DefaultConversationsView(fragment.requireContext()) as ConversationsView

    @Provides
    @ConversationsScope
    fun provideInteractor(
        prefUtils: PrefUtils,
        apiService: ApiService,
        realm: Realm
    ) = DefaultConversationsInteractor(realm, prefUtils, apiService) as ConversationsInteractor
}
