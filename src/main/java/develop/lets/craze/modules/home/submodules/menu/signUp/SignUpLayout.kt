/*
 * Custom LinearLayout that hosts the sign-up screen: on construction it gets its fields injected,
 * adds the injected view's widget as its only child and then starts the presenter. The host calls
 * setListener afterwards to receive the screen's events.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import develop.lets.craze.app.MyApp
import develop.lets.craze.modules.home.submodules.menu.signUp.core.presenter.SignUpPresenter
import develop.lets.craze.modules.home.submodules.menu.signUp.core.view.SignUpView

import javax.inject.Inject

class SignUpLayout @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyle: Int = 0)
  : LinearLayout(context, attrs, defStyle) {

  @Inject
  lateinit var presenter: SignUpPresenter

  @Inject
  lateinit var view: SignUpView

  var fromAuth = false

  init {
    // Must run before the next two lines, because presenter and view are lateinit and reading them
    // before they are set throws UninitializedPropertyAccessException.
    MyApp.injector.inject(this)
    addView(view.getView())
    presenter.onCreate()
  }

  fun setListener(listener: SignUpLayoutListener) {
    presenter.setListener(listener)
  }
}
