/*
 * Binds the reset-password view, interactor and presenter for one ResetPasswordComponent, built
 * around the layout passed in. The view is created with the layout's context. The interactor gets
 * ApiService, which this module does not provide, so it must come from the component's dependency.
 * The presenter receives the same scoped view and interactor.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordLayout
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor.DefaultResetPasswordInteractor
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor.ResetPasswordInteractor
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.presenter.DefaultResetPasswordPresenter
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.presenter.ResetPasswordPresenter
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view.DefaultResetPasswordView
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view.ResetPasswordView

@Module
internal class ResetPasswordModule (
    private val layout: ResetPasswordLayout
) {

    /**
     * Scoped, so the layout and the presenter share one view instance per component.
     */
    @ResetPasswordScope
    @Provides
    fun provideView(): ResetPasswordView = DefaultResetPasswordView(layout.context)

    /**
     * One interactor per component, so the listener the presenter registers on it stays in place.
     */
    @ResetPasswordScope
    @Provides
    fun provideInteractor(
        apiService: ApiService
    ): ResetPasswordInteractor =
        DefaultResetPasswordInteractor(
            apiService
        )

    @ResetPasswordScope
    @Provides
    fun providePresenter(
        view: ResetPasswordView,
        interactor: ResetPasswordInteractor
    ): ResetPasswordPresenter =
        DefaultResetPasswordPresenter(
            view,
            interactor
        )

}
