/*
 * Shows a list of deals in a RecyclerView and sits between each row and an optional outer
 * listener. The adapter passes itself to every bound row. Click and reload callbacks are forwarded
 * to the outer listener. Countdown updates are written into the list here. Like, dislike and full
 * refreshes all change the same ArrayList and then ask RecyclerView to redraw.
 */
package develop.lets.craze.modules.home.submodules.deals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.Deal

class AdapterDeals(
    private val context: Context,
    private var list: ArrayList<Deal>,
    private val listener: OnDealActionsListener?
) : RecyclerView.Adapter<HolderDeal>(), OnDealActionsListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderDeal {
        val inflater = LayoutInflater.from(context)
        return HolderDeal(inflater, parent)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: HolderDeal, position: Int) {
        holder.setData(context, list[position], this, position)
    }

    /**
     * Empties and refills the very ArrayList given to the constructor, so any caller holding that
     * list sees the change; every row is then rebound.
     */
    fun addItems(items: List<Deal>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun setLiked(dealId: Long) {
        // Every deal with a matching id is flagged, but position keeps only the last match. With
        // no match it stays -1 and nothing is redrawn. setDisliked works the same way.
        var position = -1
        list.onEachIndexed { index, item ->
            if (item.id == dealId) {
                item.like = true
                position = index
            }
        }
        if (position != -1) notifyItemChanged(position)
    }

    fun setDisliked(dealId: Long) {
        var position = -1
        list.onEachIndexed { index, item ->
            if (item.id == dealId) {
                item.like = false
                position = index
            }
        }
        if (position != -1) notifyItemChanged(position)
    }

    override fun onClickLike(dealId: Long) {
        listener?.onClickLike(dealId)
    }

    override fun onClickBuy(deal: Deal) {
        listener?.onClickBuy(deal)
    }

    override fun onClickTerms(deal: Deal) {
        listener?.onClickTerms(deal)
    }

    override fun updateItemsFromDB() {
        listener?.updateItemsFromDB()
    }

    override fun onViewRecycled(holder: HolderDeal) {
        // A recycled row stops its countdown; binding it again starts a new one.
        holder.timer?.cancel()
    }

    override fun onChangeValues(position: Int, quantity: Long, expiration: String, notify: Boolean) {
        // A countdown may outlive its row when the list is emptied or replaced: gone positions are
        // skipped.
        if (position !in list.indices) return
        // Values are changed in place. With notify false, as on each tick, the row is not redrawn
        // and its next bind shows them.
        list[position].quantity = quantity
        list[position].expiration = expiration
        if (notify) notifyItemChanged(position)
    }

}
