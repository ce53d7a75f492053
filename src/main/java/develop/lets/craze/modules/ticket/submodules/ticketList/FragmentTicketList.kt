/*
 * Hosts the ticket list screen. Dependencies are injected in onCreate, the presenter receives the
 * fragment arguments, the injected view supplies the layout, and the presenter is told when the
 * fragment is destroyed.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.ticket.submodules.ticketList.core.presenter.TicketListPresenter
import develop.lets.craze.modules.ticket.submodules.ticketList.core.view.TicketListView
import javax.inject.Inject

class FragmentTicketList : BaseFragment() {

    @Inject
    lateinit var presenter: TicketListPresenter

    @Inject
    lateinit var view: TicketListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the presenter and view are lateinit and unusable
        // until it runs.
        MyApp.injector.inject(this)

        // Without arguments the presenter's onCreate is never called.
        arguments?.let { presenter.onCreate(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = view.getView()

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
