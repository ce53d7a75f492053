/*
 * A LinearLayout that builds the help screen. On construction it fills in its view and presenter
 * by injection, adds the view's content as its child and starts the presenter. After that it
 * forwards refresh requests and the host listener to the presenter.
 */
package develop.lets.craze.modules.home.submodules.menu.help

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import develop.lets.craze.app.MyApp
import develop.lets.craze.modules.home.submodules.menu.help.core.presenter.HelpPresenter
import develop.lets.craze.modules.home.submodules.menu.help.core.view.HelpView

import javax.inject.Inject

class HelpLayout @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

  @Inject
  lateinit var view: HelpView
  @Inject
  lateinit var presenter: HelpPresenter

  init {
    // This has to run first, because view and presenter are lateinit and reading them before
    // injection throws.
    MyApp.injector.inject(this)
    addView(view.getView())
    presenter.onCreate()
  }

  fun updateView() {
    presenter.updateData()
  }

  fun setListener(listener: HelpListener) {
    presenter.setListener(listener)
  }
}
