/*
 * Dagger module that builds the parties screen's view, interactor, wireframe and presenter around
 * one FragmentParties instance. The view and wireframe wrap the fragment itself. The interactor
 * takes the fragment's context and the app-level PrefUtils, ApiService and Realm. The presenter is
 * assembled from the other three. Every binding is in PartiesScope, so one component creates each
 * object once and shares it.
 */
package develop.lets.craze.modules.home.submodules.parties.builder

import android.content.Context

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.parties.FragmentParties
import develop.lets.craze.modules.home.submodules.parties.core.interactor.DefaultPartiesInteractor
import develop.lets.craze.modules.home.submodules.parties.core.interactor.PartiesInteractor
import develop.lets.craze.modules.home.submodules.parties.core.presenter.DefaultPartiesPresenter
import develop.lets.craze.modules.home.submodules.parties.core.presenter.PartiesPresenter
import develop.lets.craze.modules.home.submodules.parties.core.view.DefaultPartiesView
import develop.lets.craze.modules.home.submodules.parties.core.view.PartiesView
import develop.lets.craze.modules.home.submodules.parties.wireframe.DefaultPartiesWireframe
import develop.lets.craze.modules.home.submodules.parties.wireframe.PartiesWireframe

import io.realm.Realm

@Module
class PartiesModule(private val fragmentParties: FragmentParties) {

    @PartiesScope
    @Provides
    fun provideView(): PartiesView = DefaultPartiesView(fragmentParties)

    @PartiesScope
    @Provides
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService, realm: Realm): PartiesInteractor {
        // requireContext() throws IllegalStateException when the fragment is not attached, so
        // providing this binding needs an attached fragment, as it is during onCreate.
        val context: Context = fragmentParties.requireContext()
        return DefaultPartiesInteractor(context, prefUtils, apiService, realm)
    }

    @PartiesScope
    @Provides
    fun provideWireframe(): PartiesWireframe = DefaultPartiesWireframe(fragmentParties)

    @PartiesScope
    @Provides
    fun providePresenter(view: PartiesView, interactor: PartiesInteractor, wireframe: PartiesWireframe): PartiesPresenter = DefaultPartiesPresenter(interactor, view, wireframe)
}
