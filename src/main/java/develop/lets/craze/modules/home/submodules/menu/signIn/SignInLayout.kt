/*
 * Hosts the sign-in screen. On construction it has its presenter and view injected, adds the
 * view's root as its child and starts the presenter. Later it passes a SignInLayoutListener on to
 * that presenter.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import develop.lets.craze.app.MyApp
import develop.lets.craze.modules.home.submodules.menu.signIn.core.presenter.SignInPresenter
import develop.lets.craze.modules.home.submodules.menu.signIn.core.view.SignInView
import javax.inject.Inject

class SignInLayout @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr)
{
    @Inject
    lateinit var presenter: SignInPresenter

    @Inject
    lateinit var view: SignInView

    init {
        // Injection must run first, because reading the lateinit view or presenter before it
        // throws UninitializedPropertyAccessException.
        MyApp.injector.inject(this)
        addView(view.getView())

        presenter.onCreate()
    }

    fun setListener(listener: SignInLayoutListener) {
        presenter.setListener(listener)
    }
}
