/*
 * Builds the ticket list screen as a FrameLayout that inflates its own layout and sets up a
 * horizontal carousel RecyclerView with a zoom post-layout listener, one visible item and a center
 * scroll listener. The adapter starts empty, and the presenter later supplies both its action
 * listener and its tickets. Simple dialogs report availability errors and the need to log in,
 * while initRequest and finishRequest switch the progress bar on and off around a request.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.core.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import develop.lets.craze.R
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.utils.carousellayoutmanager.CarouselLayoutManager
import develop.lets.craze.common.utils.carousellayoutmanager.CarouselZoomPostLayoutListener
import develop.lets.craze.common.utils.carousellayoutmanager.CenterScrollListener
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.modules.ticket.adapter.AdapterTicketBoard
import develop.lets.craze.modules.ticket.adapter.OnTicketBoardActionsListener

class DefaultTicketListView(context: Context) : FrameLayout(context), TicketListView {

    /**
     * These lateinit fields are all assigned in init, so they are ready once construction
     * finishes.
     */
    private lateinit var progress: ProgressBar
    private lateinit var btnReload: ImageButton
    private lateinit var rvTickets: RecyclerView
    private lateinit var adapter: AdapterTicketBoard

    init {
        // Inflating with this as the root attaches the layout as a child, which lets the
        // findViewById calls below resolve the ids.
        View.inflate(context, R.layout.fragment_ticket_list, this)

        progress = findViewById(R.id.progress)
        btnReload = findViewById(R.id.btnReload)
        rvTickets = findViewById(R.id.rvGeneric)

        val layoutManager = CarouselLayoutManager(
            RecyclerView.HORIZONTAL, false
        )

        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        layoutManager.setMaxVisibleItems(1)

        adapter = AdapterTicketBoard(context, arrayListOf())

        rvTickets.layoutManager = layoutManager
        // A fixed size tells RecyclerView that adapter content changes do not resize the list
        // itself.
        rvTickets.setHasFixedSize(true)
        rvTickets.adapter = adapter
        // A null item animator turns off the default add, remove and change animations on carousel
        // items.
        rvTickets.itemAnimator = null

        rvTickets.addOnScrollListener(CenterScrollListener())
    }

    override fun setListListener(listener: OnTicketBoardActionsListener) {
        adapter.listener = listener
    }

    override fun onNewTickets(list: List<TicketBoardVenue>) {
        adapter.addItems(list)
    }

    override fun onErrorAvailability(resId: Int) {
        // This dialog has only a close button and no action listener, so tapping it only dismisses
        // the dialog.
        instanceSimpleDialog(
            context,
            context.getString(R.string.sorry),
            context.getString(resId),
            context.getString(R.string.close),
            null, null
        ).show()
    }

    override fun showLoginDialog(action: () -> Unit) {
        instanceSimpleDialog(
            context, context.getString(R.string.sorry),
            context.getString(R.string.you_must_log_in),
            context.getString(R.string.login_separated),
            context.getString(R.string.ok),
            object :
                OnSimpleDialogActions {
                // The positive button runs the action supplied by the caller, and the negative
                // button does nothing.
                override fun onClickPositive(dialog: Dialog) {
                    action()
                }

                override fun onClickNegative(dialog: Dialog) {}
            }
        ).show()
    }

    override fun initRequest() {
        progress.visibility = View.VISIBLE
        // While a request runs, the progress bar shows and the reload button stays hidden.
        btnReload.visibility = View.GONE
    }

    override fun finishRequest() {
        // Both controls are hidden once a request ends, whether it succeeded or failed.
        btnReload.visibility = View.GONE
        progress.visibility = View.GONE
    }

    /**
     * Satisfies CoreView by returning this instance as the view.
     */
    override fun getView(): DefaultTicketListView = this

}
