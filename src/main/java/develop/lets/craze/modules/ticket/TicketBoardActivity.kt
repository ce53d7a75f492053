/*
 * Activity that hosts the ticket board screen. It receives its presenter and view by injection and
 * uses the view as its content. It then hands the launching intent to the presenter.
 */
package develop.lets.craze.modules.ticket

import android.os.Bundle

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.modules.ticket.core.presenter.TicketBoardPresenter
import develop.lets.craze.modules.ticket.core.view.TicketBoardView

import javax.inject.Inject

class TicketBoardActivity : BaseActivity() {

    @Inject
    lateinit var presenter: TicketBoardPresenter

    @Inject
    lateinit var view: TicketBoardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next lines, because reading an unset lateinit property
        // throws UninitializedPropertyAccessException.
        MyApp.injector.inject(this)
        setContentView(view.getView())
        // The presenter starts only once the content view is attached.
        presenter.onCreate(intent)
    }
}
