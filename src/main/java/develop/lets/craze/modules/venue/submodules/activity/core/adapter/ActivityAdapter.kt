/*
 * Shows the venue activity entries in a list, creating one holder type per row and passing each
 * entry and the stored context to it. The row count is read from the list it was given.
 */
package develop.lets.craze.modules.venue.submodules.activity.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.VenueActivityData

import java.util.ArrayList

class ActivityAdapter(
        private val context: Context,
        private val list: ArrayList<VenueActivityData>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVenueHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ActivityVenueHolder(layoutInflater, parent)
    }

    override fun getItemCount(): Int = list.size

    /**
     * The cast holds because onCreateViewHolder only ever creates ActivityVenueHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActivityVenueHolder).setData(context, list[position])
    }

}
