/*
 * Binds one Reservation to a list row. It loads or clears the image and shows empty text in place
 * of null fields. It also turns the price into either a free label or a dollar amount, and wires
 * the details button to the listener.
 */
package develop.lets.craze.modules.reservations.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import develop.lets.craze.R
import develop.lets.craze.common.models.Reservation
import develop.lets.craze.common.utils.text.roundOffDecimal

class HolderReservations(inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_list_reservation_deals, parent, false)) {

    private val txtName: TextView = itemView.findViewById(R.id.txtName)
    private val txtCategory: TextView = itemView.findViewById(R.id.txtCategory)
    private val txtDescription: TextView = itemView.findViewById(R.id.txtDescription)
    private val txtSubject: TextView = itemView.findViewById(R.id.txtSubject)

    private val txtSmallDescription: TextView = itemView.findViewById(R.id.txtSmallDescription)
    private val imageView: ImageView = itemView.findViewById(R.id.imageView)
    private val txtPrice: TextView = itemView.findViewById(R.id.txtPrice)
    /**
     * The details action is bound to the view with id txtBuy.
     */
    private val txtViewDetails: TextView = itemView.findViewById(R.id.txtBuy)

    /**
     * Null fields clear the row's text or image.
     */
    fun setData(context: Context, data: Reservation, listener: OnReservationActionsListener?) {

        // Clearing when url is null keeps a recycled row from showing the image of a previous
        // item.
        data.url?.let { Glide.with(context).load(it).into(imageView) } ?: Glide.with(context).clear(imageView)
        txtName.text = data.name ?: ""
        txtCategory.text = data.category?.let { "($it)" } ?: ""
        txtDescription.text = data.title ?: ""
        txtSubject.text = data.subject ?: ""

        txtSmallDescription.text = data.smallDescription ?: ""

        // Removes every dollar sign, and a null or empty price becomes "0". For example, "$12.5"
        // becomes "12.5", and "" becomes "0".
        val price = data.price?.let {
            if (it.isNotEmpty()) it.replace("$", "") else null
        } ?: "0"

        val number = price.toFloat()

        // A zero price shows the free string. Any other value is passed through roundOffDecimal
        // and prefixed with "$".
        if (number == 0f) {
            txtPrice.text = context.getString(R.string.free)
        } else {
            txtPrice.text = "$" + roundOffDecimal(number)
        }

        // Captures this row's data and listener. Binding the row again replaces this click
        // handler.
        txtViewDetails.setOnClickListener {
            listener?.onClickViewDetails(data)
        }
    }
}
