/*
 * RecyclerView adapter that shows a list of TicketBoardVenue items. Each row is a
 * HolderTicketBoard, bound with the item at its position and the adapter's current listener.
 * addItems replaces the whole data set and redraws every row.
 */
package develop.lets.craze.modules.ticket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.TicketBoardVenue

class AdapterTicketBoard(
    private val context: Context,
    private var list: ArrayList<TicketBoardVenue>
) : RecyclerView.Adapter<HolderTicketBoard>() {

    /**
     * The listener is read at bind time, so rows bound while it is null ignore buy and terms
     * clicks.
     */
    var listener: OnTicketBoardActionsListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderTicketBoard {
        return HolderTicketBoard(LayoutInflater.from(context), parent)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HolderTicketBoard, position: Int) {
        holder.setData(context, list[position], listener)
    }

    /**
     * Replaces the contents of the ArrayList given to the constructor in place, so the caller
     * holding that list sees the change too. Passing an empty list clears the board.
     */
    fun addItems(items: List<TicketBoardVenue>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
