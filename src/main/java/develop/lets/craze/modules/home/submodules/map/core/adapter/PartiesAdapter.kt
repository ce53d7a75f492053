/*
 * Binds a list of parties to RecyclerView rows, using a single holder type and handing each row
 * its party and the shared click listener. The list is read directly, so changes to it appear only
 * after the adapter is notified.
 */
package develop.lets.craze.modules.home.submodules.map.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.Party

import java.util.ArrayList

class PartiesAdapter(
        private val list: ArrayList<Party>,
        private val listener: OnPartyClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartiesHolder =
            PartiesHolder(LayoutInflater.from(parent.context), parent)

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as PartiesHolder).setData(list[position], listener)

}
