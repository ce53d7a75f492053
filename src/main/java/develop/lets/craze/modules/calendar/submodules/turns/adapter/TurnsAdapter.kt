/*
 * Shows turns in a RecyclerView with single selection. Each holder reports clicks back to this
 * adapter, which marks the tapped turn selected, redraws every row, then forwards the click to the
 * outer listener.
 */
package develop.lets.craze.modules.calendar.submodules.turns.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.TurnData

class TurnsAdapter(
        private val context: Context,
        private val listener: TurnsListener
) : RecyclerView.Adapter<TurnsHolder>(), TurnsListener {
    private var list = ArrayList<TurnData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TurnsHolder {
        val inflater = LayoutInflater.from(context)
        return TurnsHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: TurnsHolder, position: Int) {
        val data = list[position]
        holder.setData(context, data, this)
    }

    /**
     * Replaces all current content instead of appending to it.
     */
    fun addItems(items: List<TurnData>) {
        with(list) {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun onClickTurn(turn: TurnData) {
        list.forEach { it ->
            it.selected = turn == it
        }
        notifyDataSetChanged()
        // Called after the redraw, so the outer listener sees a list that is already updated.
        listener.onClickTurn(turn)
    }
}
