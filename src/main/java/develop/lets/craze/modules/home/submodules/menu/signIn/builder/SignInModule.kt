/*
 * Supplies the sign-in view, interactor and presenter for SignInComponent, each built from the
 * layout passed in and sharing its context. All three are SignInScope, so one component hands the
 * same view to both the layout and the presenter, and the presenter receives the interactor made
 * here.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.builder

import com.google.firebase.auth.FirebaseAuth
import dagger.Module
import dagger.Provides
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayout
import develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor.DefaultSignInInteractor
import develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor.SignInInteractor
import develop.lets.craze.modules.home.submodules.menu.signIn.core.presenter.DefaultSignInPresenter
import develop.lets.craze.modules.home.submodules.menu.signIn.core.presenter.SignInPresenter
import develop.lets.craze.modules.home.submodules.menu.signIn.core.view.DefaultSignInView
import develop.lets.craze.modules.home.submodules.menu.signIn.core.view.SignInView

@Module
class SignInModule(private val layout: SignInLayout) {

    @Provides
    @SignInScope
    fun provideView(): SignInView = DefaultSignInView(layout.context)

    @Provides
    @SignInScope
    fun provideInteractor(
            firebaseAuthInstance: FirebaseAuth,
            prefUtils: PrefUtils,
            apiService: ApiService
    ): SignInInteractor = DefaultSignInInteractor(layout.context, apiService, prefUtils, firebaseAuthInstance)

    @Provides
    @SignInScope
    fun providePresenter(
            view: SignInView,
            interactor: SignInInteractor
    ): SignInPresenter = DefaultSignInPresenter(view, interactor)
}
