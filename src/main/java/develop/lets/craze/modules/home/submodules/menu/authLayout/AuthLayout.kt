/*
 * Wraps an injected view and presenter in a layout. In init, injection fills both fields, the
 * view's content is added as a child, and the presenter starts; the other methods simply delegate
 * to the presenter.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import develop.lets.craze.app.MyApp
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.presenter.AuthLayoutPresenter
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.view.AuthLayoutView

import javax.inject.Inject

class AuthLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var view: AuthLayoutView

    @Inject
    lateinit var presenter: AuthLayoutPresenter

    init {
        // Must run first: the lateinit fields are read right after this line and would throw if
        // they were still unset.
        MyApp.injector.inject(this)

        addView(view.getView())
        presenter.onCreate()
    }

    fun updateData() {
        presenter.updateData()
    }

    fun setListener(layoutListener: AuthLayoutListener){
        presenter.setListener(layoutListener)
    }

}
