/*
 * Hosts the venue screen: after injection it sets the injected view's root as content and passes
 * the launching intent to the presenter.
 */
package develop.lets.craze.modules.venue

import android.os.Bundle

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.modules.venue.core.presenter.VenuePresenter
import develop.lets.craze.modules.venue.core.view.VenueView

import javax.inject.Inject

class VenueActivity : BaseActivity() {
    @Inject
    lateinit var presenter: VenuePresenter

    @Inject
    lateinit var view: VenueView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setContentView and presenter.onCreate; reading either
        // lateinit field earlier throws UninitializedPropertyAccessException.
        MyApp.injector.inject(this)
        setContentView(view.getView())
        presenter.onCreate(this.intent)
    }
}
