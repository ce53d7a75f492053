/*
 * Adapts a list of charge items to a RecyclerView. Each row is a HolderCharge built from
 * item_charge and filled with the item at its position. The count reads the list directly, so
 * callers must notify the adapter after changing it.
 */
package develop.lets.craze.common.utils.bottomSheet.resumeDeal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.VenueChargeData

import java.util.ArrayList

class ChargeAdapter(

    val list: ArrayList<VenueChargeData>

) : RecyclerView.Adapter<HolderCharge>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderCharge {
        return HolderCharge(LayoutInflater.from(parent.context), parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HolderCharge, position: Int) {
        holder.setData(list[position])
    }
}
