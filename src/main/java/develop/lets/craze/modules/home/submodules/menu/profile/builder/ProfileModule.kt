/*
 * Supplies the profile screen's view, interactor and presenter, each built from the context of the
 * layout passed in. Each binding is ProfileScope, so one component instance hands out a single
 * view. As a result, the view the layout adds as a child is the same one the presenter is given.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayout
import develop.lets.craze.modules.home.submodules.menu.profile.core.interactor.DefaultProfileInteractor
import develop.lets.craze.modules.home.submodules.menu.profile.core.interactor.ProfileInteractor
import develop.lets.craze.modules.home.submodules.menu.profile.core.presenter.DefaultProfilePresenter
import develop.lets.craze.modules.home.submodules.menu.profile.core.presenter.ProfilePresenter
import develop.lets.craze.modules.home.submodules.menu.profile.core.view.DefaultProfileView
import develop.lets.craze.modules.home.submodules.menu.profile.core.view.ProfileView

@Module
class ProfileModule(private val layout: ProfileLayout) {

  @Provides
  @ProfileScope
  fun provideView(): ProfileView = DefaultProfileView(layout.context)

  @Provides
  @ProfileScope
  fun provideInteractor(prefUtils: PrefUtils,
                        apiService: ApiService): ProfileInteractor
          = DefaultProfileInteractor(apiService, prefUtils, layout.context)

  @Provides
  @ProfileScope
  fun providePresenter(view: ProfileView, interactor: ProfileInteractor)
          : ProfilePresenter = DefaultProfilePresenter(view, interactor)

}
