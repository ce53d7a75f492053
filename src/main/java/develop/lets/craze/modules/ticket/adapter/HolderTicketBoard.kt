/*
 * View holder for one ticket board card inflated from item_card_place_holder. setData first resets
 * the optional widgets, then fills in the texts, loads the photo with Glide and formats the price.
 * It shows the availability badge only for a positive count and connects the buy and terms clicks
 * to the given listener.
 */
package develop.lets.craze.modules.ticket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.utils.components.SlantedTextView
import develop.lets.craze.common.utils.text.roundOffDecimal

class HolderTicketBoard(
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_card_place_holder, parent, false)) {

    private val btnLike: ImageButton = itemView.findViewById(R.id.btnLike)
    private val image: ImageView = itemView.findViewById(R.id.imageElement)
    private val txtName: TextView = itemView.findViewById(R.id.txtName)
    private val txtDescription: TextView = itemView.findViewById(R.id.txtDescription)
    private val txtSmallDescription: TextView = itemView.findViewById(R.id.txtSmallDescription)
    private val txtCategory: TextView = itemView.findViewById(R.id.txtCategory)
    private val txtSubject: TextView = itemView.findViewById(R.id.txtSubject)
    private val txtBuy: TextView = itemView.findViewById(R.id.txtBuy)
    private val txtMissed: TextView = itemView.findViewById(R.id.txtMissed)
    private val txtPrice: TextView = itemView.findViewById(R.id.txtPrice)
    private val txtTimer: TextView = itemView.findViewById(R.id.txtTimer)
    private val slantedText: SlantedTextView = itemView.findViewById(R.id.slantedText)
    private val txtAvailable: TextView = itemView.findViewById(R.id.txtAvailable)
    private val contentTerms: LinearLayout = itemView.findViewById(R.id.contentButtons)
    private val txtRegistered: TextView = itemView.findViewById(R.id.txtRegistered)

    /**
     * Holders are recycled, so every call resets the widgets before it applies the new item.
     */
    fun setData(context: Context, data: TicketBoardVenue, listener: OnTicketBoardActionsListener?) {
        // Hides each optional widget so a reused card does not keep the previous item's badge or
        // timer.
        slantedText.visibility = View.GONE
        txtAvailable.visibility = View.GONE
        txtMissed.visibility = View.VISIBLE
        txtTimer.visibility = View.GONE
        btnLike.visibility = View.GONE
        txtRegistered.visibility = View.GONE
        contentTerms.visibility = View.GONE
        contentTerms.isEnabled = false

        // Glide loads the photo into the card's image asynchronously.
        Glide.with(context).load(data.photoUrl).into(image)

        txtName.text = data.name

        // The category is shown in parentheses, for example "(Music)".
        txtCategory.text = "(${data.category})"

        txtDescription.text = data.title

        txtSubject.text = data.description

        txtSmallDescription.text = data.condition

        // A null or empty price becomes "0", and any other value has each "$" removed; for example
        // "$12.50" becomes "12.50".
        val priceCast = data.price?.let {
            if (it.isNotEmpty()) {
                it.replace("$", "")
            } else {
                "0"
            }
        } ?: "0"

        // toFloat throws NumberFormatException for text that is still not numeric after the "$" is
        // removed, such as "12,50". The displayed value gets a leading "$".
        txtPrice.text = "$${roundOffDecimal(priceCast.toFloat())}"

        // The badge and the available label are shown only for a count above zero; null or 0
        // leaves both hidden. Both use the count_available format with the same count.
        data.available?.let {
            if (it > 0) {
                slantedText.visibility = View.VISIBLE
                txtAvailable.visibility = View.VISIBLE
                slantedText.text = context.getString(R.string.count_available, it)
                txtAvailable.text = context.getString(R.string.count_available, it)
            }
        }

        // This overrides the earlier reset for every item: the terms area is always visible and
        // enabled, and txtMissed is always hidden.
        contentTerms.visibility = View.VISIBLE
        contentTerms.isEnabled = true
        txtMissed.visibility = View.GONE

        // Each bind replaces the click lambdas, so clicks always report the item currently shown.
        txtBuy.setOnClickListener {
            listener?.onClickBuy(data)
        }

        contentTerms.setOnClickListener {
            listener?.onClickTerms(data)
        }

        // An empty listener makes txtMissed clickable but does nothing.
        txtMissed.setOnClickListener { }
    }
}
