/*
 * Shows a list of cities in a RecyclerView. Each city is bound to a HolderCities card, and the
 * click callback is passed through so the holder decides when to invoke it.
 */
package develop.lets.craze.modules.planner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.network.responses.CityResponse

class AdapterCities(private val context: Context, private var list: ArrayList<CityResponse>, private val listener:(CityResponse)->Unit) : RecyclerView.Adapter<HolderCities>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderCities {
        val inflater = LayoutInflater.from(context)
        return HolderCities(inflater, parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HolderCities, position: Int) {
        val item = list[position]

        holder.setData(context, item, listener)
    }

    /**
     * Replaces the whole backing list instead of appending, then redraws every row. The list
     * passed to the constructor is changed in place.
     */
    fun addItems(items: List<CityResponse>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
