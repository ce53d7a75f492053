/*
 * Shows venues in a RecyclerView and tracks the user's picks through each Venue's selected flag.
 * Holders flip that flag on click and call back here to rebind every row, and getSelectedVenues
 * later reads the flags.
 */
package develop.lets.craze.modules.planner.submodules.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.Venue

class AdapterCategoryPlanner(private val context: Context,
                             private var list: ArrayList<Venue>) :
        RecyclerView.Adapter<HolderCategoryPlanner>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderCategoryPlanner {
        val inflater = LayoutInflater.from(context)
        return HolderCategoryPlanner(inflater, parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HolderCategoryPlanner, position: Int) {
        // The callback rebinds all rows, so the tapped card's border shows its new selected state.
        holder.setData(context, list[position]) { notifyDataSetChanged() }
    }

    /**
     * Clears and refills the list given to the constructor in place, so the caller's list changes
     * too.
     */
    fun addItems(items: List<Venue>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun clearSelections() {
        list.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    fun getSelectedVenues(): ArrayList<Venue> {
        val venues = ArrayList<Venue>()
        list.forEach { if (it.selected) venues.add(it) }
        return venues
    }

}
