/*
 * Shows party categories in a RecyclerView, with each Party's selection flag stored in Realm
 * rather than in the adapter. Holders call back after a tap changes the selection, clearSelections
 * resets every stored flag in one transaction, and selected reads a flagged Party back from Realm.
 */
package develop.lets.craze.modules.planner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.Party

import io.realm.Realm

class AdapterPlanner(private val context: Context, private var list: ArrayList<Party>) : RecyclerView.Adapter<HolderPlanner>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderPlanner {
        val inflater = LayoutInflater.from(context)
        return HolderPlanner(inflater, parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HolderPlanner, position: Int) {
        val item = list[position]

        // Every row is redrawn, not just this one, because the tap can also clear the flag on a
        // different card already on screen.
        holder.setData(context, item) {
            notifyDataSetChanged()
        }
    }

    fun addItems(items: List<Party>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun clearSelections() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { tx ->
                tx.where(Party::class.java).findAll().forEach {
                    it.selected = false
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Null when no Party is flagged; if several are flagged, findFirst returns only the first
     * match.
     */
    val selected : Party?
        get() = Realm.getDefaultInstance().where(Party::class.java).equalTo(Party.FIELD_SELECTED, true).findFirst()
}
