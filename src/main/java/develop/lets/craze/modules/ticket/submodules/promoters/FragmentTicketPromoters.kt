/*
 * Fragment for the promoters form that has its presenter and view injected, hands its arguments
 * bundle to the presenter, and shows the injected view as its content.
 */
package develop.lets.craze.modules.ticket.submodules.promoters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.ticket.submodules.promoters.core.presenter.TicketPromotersPresenter
import develop.lets.craze.modules.ticket.submodules.promoters.core.view.TicketPromotersView

import javax.inject.Inject

class FragmentTicketPromoters : BaseFragment() {

    @Inject
    lateinit var presenter: TicketPromotersPresenter

    @Inject
    lateinit var view: TicketPromotersView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before either lateinit field is read below or in onCreateView;
        // reading one earlier throws.
        MyApp.injector.inject(this)
        // With no arguments bundle, presenter.onCreate is never called.
        arguments?.apply {
            presenter.onCreate(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = view.getView()

}
