/*
 * Hosts the reservations screen. On creation it gets its presenter and view by injection, shows
 * the view's root, and then starts the presenter.
 */
package develop.lets.craze.modules.reservations

import android.os.Bundle
import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.modules.reservations.core.presenter.ReservationsPresenter
import develop.lets.craze.modules.reservations.core.view.ReservationsView
import javax.inject.Inject

class ActivityReservations : BaseActivity() {

    @Inject
    lateinit var presenter: ReservationsPresenter

    @Inject
    lateinit var view: ReservationsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the lines below, because reading either lateinit field before it is set
        // throws.
        MyApp.injector.inject(this)

        setContentView(view.getView())

        presenter.onCreate()
    }
}
