/*
 * Guests screen: after injection it sets the injected view as content and gives the presenter the
 * launching intent.
 */
package develop.lets.craze.modules.guests

import android.os.Bundle

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.modules.guests.core.presenter.GuestsPresenter
import develop.lets.craze.modules.guests.core.view.GuestsView

import javax.inject.Inject

class ActivityGuests : BaseActivity() {

  @Inject lateinit var presenter: GuestsPresenter
  @Inject lateinit var view: GuestsView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Must come before the view or presenter is read, as both are lateinit fields.
    MyApp.injector.inject(this)

    setContentView(view.getView())

    // Unlike the conversations screen, the presenter receives the intent.
    presenter.onCreate(intent)
  }
}
