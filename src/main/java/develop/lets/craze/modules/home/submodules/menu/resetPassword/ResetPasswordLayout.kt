/*
 * Hosts the reset-password screen as a LinearLayout. Construction fills the injected view and
 * presenter, adds the view's widget tree as a child and starts the presenter. setListener then
 * hands the host's callbacks to the presenter.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import develop.lets.craze.app.MyApp
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.presenter.ResetPasswordPresenter
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view.ResetPasswordView

import javax.inject.Inject

class ResetPasswordLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var presenter: ResetPasswordPresenter
    @Inject lateinit var view: ResetPasswordView

    /**
     * Injection must run first, because both lateinit fields throw if they are read before being
     * set.
     */
    init {
        MyApp.injector
            .inject(this)

        addView(view.getView())
        presenter.onCreate()
    }

    fun setListener(listener: ResetPasswordListener) = presenter.setListener(listener)

}
