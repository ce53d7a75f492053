/*
 * Dagger module that wires the edit-profile screen's view, wireframe, interactor and presenter
 * around one ActivityEditProfile. The view and wireframe are built from the activity passed to the
 * constructor. PrefUtils, ApiService and Realm are not provided here, so they come from the
 * MyAppComponent dependency. Each binding is scoped, so one component instance hands every
 * consumer the same view, interactor, wireframe and presenter.
 */
package develop.lets.craze.modules.profile.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.profile.ActivityEditProfile
import develop.lets.craze.modules.profile.core.interactor.DefaultEditProfileInteractor
import develop.lets.craze.modules.profile.core.interactor.EditProfileInteractor
import develop.lets.craze.modules.profile.core.presenter.DefaultEditProfilePresenter
import develop.lets.craze.modules.profile.core.presenter.EditProfilePresenter
import develop.lets.craze.modules.profile.core.view.DefaultEditProfileView
import develop.lets.craze.modules.profile.core.view.EditProfileView
import develop.lets.craze.modules.profile.wireframe.DefaultEditProfileWireframe
import develop.lets.craze.modules.profile.wireframe.EditProfileWireframe

import io.realm.Realm

@Module
class EditProfileModule(private val activity: ActivityEditProfile) {

    @EditProfileScope
    @Provides
    fun provideView(): EditProfileView = DefaultEditProfileView(activity)

    @EditProfileScope
    @Provides
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService, realm: Realm): EditProfileInteractor =
        DefaultEditProfileInteractor(realm, apiService, prefUtils)

    @EditProfileScope
    @Provides
    fun provideWireframe(): EditProfileWireframe = DefaultEditProfileWireframe(activity)

    @EditProfileScope
    @Provides
    fun providePresenter(view: EditProfileView, interactor: EditProfileInteractor,
                         wireframe: EditProfileWireframe): EditProfilePresenter =
        DefaultEditProfilePresenter(view, wireframe, interactor)
}
