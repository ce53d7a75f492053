/*
 * Feeds a RecyclerView with reservation rows. Each row is bound to a HolderReservations together
 * with the shared listener, and addItems swaps in a new list and redraws every row.
 */
package develop.lets.craze.modules.reservations.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import develop.lets.craze.common.models.Reservation

class AdapterReservation(private val context: Context)
    : RecyclerView.Adapter<HolderReservations>() {

    /**
     * The value is read at bind time, so setting it later only reaches rows bound after that.
     */
    var listener: OnReservationActionsListener? = null

    private var list: ArrayList<Reservation> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderReservations {
        val inflater = LayoutInflater.from(context)
        return HolderReservations(inflater, parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HolderReservations, position: Int) {
        holder.setData(context, list[position], listener)
    }

    fun addItems(items: List<Reservation>) {
        // Clearing first makes this a replace, not an append. An empty input empties the list.
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
