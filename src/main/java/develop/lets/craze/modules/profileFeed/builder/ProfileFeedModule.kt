/*
 * Dagger bindings for the profile feed screen. The view, interactor and wireframe are each built
 * around the activity, and the presenter is assembled from those three. Under ProfileFeedScope
 * each binding is created once per component, so the presenter and the activity's injected view
 * are the same instance. ApiService, PrefUtils and Realm are not provided here, so they must come
 * from the component's MyAppComponent dependency.
 */
package develop.lets.craze.modules.profileFeed.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed
import develop.lets.craze.modules.profileFeed.core.interactor.DefaultProfileFeedInteractor
import develop.lets.craze.modules.profileFeed.core.interactor.ProfileFeedInteractor
import develop.lets.craze.modules.profileFeed.core.presenter.DefaultProfileFeedPresenter
import develop.lets.craze.modules.profileFeed.core.presenter.ProfileFeedPresenter
import develop.lets.craze.modules.profileFeed.core.view.DefaultProfileFeedView
import develop.lets.craze.modules.profileFeed.core.view.ProfileFeedView
import develop.lets.craze.modules.profileFeed.wireframe.DefaultProfileFeedWireframe
import develop.lets.craze.modules.profileFeed.wireframe.ProfileFeedWireframe

import io.realm.Realm

/**
 * Because the module takes the activity in its constructor, it has to be created by hand and
 * handed to the component builder.
 */
@Module
class ProfileFeedModule(private val activity: ActivityProfileFeed) {

    @ProfileFeedScope
    @Provides
    fun provideView(): ProfileFeedView {
        return DefaultProfileFeedView(activity)
    }

    @ProfileFeedScope
    @Provides
    fun provideInteractor(apiService: ApiService, prefUtils: PrefUtils, realm: Realm
    ): ProfileFeedInteractor {
        // The activity also serves as the Context for string resources.
        return DefaultProfileFeedInteractor(realm, apiService, prefUtils, activity)
    }

    @ProfileFeedScope
    @Provides
    fun provideWireframe(): ProfileFeedWireframe {
        return DefaultProfileFeedWireframe(activity)
    }

    @ProfileFeedScope
    @Provides
    fun providePresenter(
            view: ProfileFeedView,
            interactor: ProfileFeedInteractor,
            wireframe: ProfileFeedWireframe
    ): ProfileFeedPresenter {
        return DefaultProfileFeedPresenter(view, interactor, wireframe)
    }
}
