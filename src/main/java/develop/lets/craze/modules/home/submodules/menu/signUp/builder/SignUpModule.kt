/*
 * Dagger module that binds the sign-up view, interactor and presenter to their default
 * implementations, keeping one of each per SignUpScope component. It holds the layout it serves so
 * that the view can be built with that layout's context. Dagger passes the provided view and
 * interactor into the presenter, while FirebaseAuth and ApiService must come from the parent
 * component.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.builder

import com.google.firebase.auth.FirebaseAuth

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayout
import develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor.DefaultSignUpInteractor
import develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor.SignUpInteractor
import develop.lets.craze.modules.home.submodules.menu.signUp.core.presenter.DefaultSignUpPresenter
import develop.lets.craze.modules.home.submodules.menu.signUp.core.presenter.SignUpPresenter
import develop.lets.craze.modules.home.submodules.menu.signUp.core.view.DefaultSignUpView
import develop.lets.craze.modules.home.submodules.menu.signUp.core.view.SignUpView

@Module
class SignUpModule(private val layout: SignUpLayout) {

  @Provides @SignUpScope fun provideView(): SignUpView {
    val ctx = layout.context
    return DefaultSignUpView(ctx)
  }

  @Provides @SignUpScope fun provideInteractor(firebaseAuthInstance: FirebaseAuth, apiService: ApiService): SignUpInteractor {
    // The constructor takes ApiService first, which is the reverse of this method's parameter
    // order.
    return DefaultSignUpInteractor(apiService, firebaseAuthInstance)
  }

  @Provides @SignUpScope fun providePresenter(view: SignUpView,
                                              interactor: SignUpInteractor): SignUpPresenter {
    return DefaultSignUpPresenter(view, interactor)
  }
}
