/*
 * Feeds a RecyclerView with guest users: each row is a GuestsHolder built with the shared click
 * listener, and addItems swaps the whole backing list before redrawing.
 */
package develop.lets.craze.modules.guests.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.UserData

class AdapterGuests(private var list: ArrayList<UserData>, private val listener: AdapterGuestsListener) : RecyclerView.Adapter<GuestsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestsHolder {
        return GuestsHolder(LayoutInflater.from(parent.context), parent, listener)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: GuestsHolder, position: Int) {
        holder.setData(list[position])
    }

    /**
     * Replaces the rows rather than appending to them, so an empty items list leaves no rows;
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun addItems(items: List<UserData>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
