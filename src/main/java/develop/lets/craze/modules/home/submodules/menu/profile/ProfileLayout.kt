/*
 * Hosts the profile screen. On construction it injects its presenter and view, adds the view as a
 * child and starts the presenter. After that it forwards the listener and refresh requests to the
 * presenter.
 */
package develop.lets.craze.modules.home.submodules.menu.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import develop.lets.craze.app.MyApp
import develop.lets.craze.modules.home.submodules.menu.profile.core.presenter.ProfilePresenter
import develop.lets.craze.modules.home.submodules.menu.profile.core.view.ProfileView

import javax.inject.Inject

class ProfileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var presenter: ProfilePresenter
    @Inject lateinit var view: ProfileView

    init {
        // Injection must run first, because reading the lateinit fields before it would throw.
        MyApp.injector.inject(this)
        addView(view.getView())
        presenter.onCreate()
    }

    fun setListener(listener: ProfileLayoutListener) {
        presenter.setListener(listener)
    }

    fun updateView() {
        presenter.updateViewData()
    }
}
