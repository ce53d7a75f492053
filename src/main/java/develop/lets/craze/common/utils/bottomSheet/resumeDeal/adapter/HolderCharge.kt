/*
 * Holds one item_charge row and fills its two text views from a charge item.
 */
package develop.lets.craze.common.utils.bottomSheet.resumeDeal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.R
import develop.lets.craze.common.models.VenueChargeData

class HolderCharge(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_charge, parent, false)) {

    private val txtCharge = itemView.findViewById<TextView>(R.id.txtCharge)
    private val txtAmount = itemView.findViewById<TextView>(R.id.txtAmount)

    fun setData(data: VenueChargeData) {
        txtCharge.text = data.title
        // The first $ is literal and the amount is inserted as its plain string form, so 12.5
        // shows as $12.5, with no rounding or fixed decimals.
        txtAmount.text = "$${data.amount}"
    }
}
