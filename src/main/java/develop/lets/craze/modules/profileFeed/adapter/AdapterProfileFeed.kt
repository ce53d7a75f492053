/*
 * RecyclerView adapter that shows a list of ImageProfile items, one HolderProfileFeed per row, and
 * whose addItems replaces the whole content.
 */
package develop.lets.craze.modules.profileFeed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.ImageProfile

class AdapterProfileFeed(private var list: ArrayList<ImageProfile>) : RecyclerView.Adapter<HolderProfileFeed>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderProfileFeed {
        val inflater = LayoutInflater.from(parent.context)
        return HolderProfileFeed(inflater, parent)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: HolderProfileFeed, position: Int) {
        val item: ImageProfile = list[position]
        holder.setData(item)
    }

    fun addItems(items: List<ImageProfile>) {
        // The items replace the current contents rather than being added to them. This changes the
        // ArrayList passed to the constructor in place, so the caller's list changes too.
        list.clear()
        list.addAll(items)
        // Every row is rebound, because no finer change is reported.
        notifyDataSetChanged()
    }
}
