package develop.lets.craze.modules.myDeals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.Deal

class AdapterMyDeals(
        private val context: Context,
        private val listener: OnMyDealsActionsListener
) : RecyclerView.Adapter<HolderMyDeals>(),
        OnMyDealsActionsListener {

    private var list = arrayListOf<Deal>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderMyDeals {
        val inflater = LayoutInflater.from(context)
        return HolderMyDeals(inflater, parent)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: HolderMyDeals, position: Int) {
        // The adapter itself is the holder's listener: clicks go on to listener, value changes
        // stay in list.
        holder.setData(context, list[position], this)
    }

    override fun onViewRecycled(holder: HolderMyDeals) {
        // A recycled row stops its countdown; binding it again starts a new one.
        holder.timer?.cancel()
    }

    fun addItems(items: List<Deal>) {
        // Replaces rather than appends; an empty list clears the adapter.
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    override fun onClickViewDetails(deal: Deal) {
        listener.onClickViewDetails(deal)
    }

    override fun onClickTerms(deal: Deal) {
        listener.onClickTerms(deal)
    }

    override fun onChangeValues(position: Int, quantity: Long, expiration: String, notify: Boolean) {
        // A countdown may outlive its row when the list is emptied or replaced: gone positions are
        // skipped.
        if (position !in list.indices) return
        list[position].quantity = quantity
        list[position].expiration = expiration
        // With notify false the data changes but the row is not redrawn.
        if (notify) notifyItemChanged(position)
    }
}
