/*
 * Binds one Deal onto a recycled reservation row. It loads the image with Glide, fills the text
 * views, shows the price as free or as a dollar amount, and sets which of the terms, missed and
 * registered views are visible. When quantity is positive and expiration holds a future time, it
 * runs a one-second CountDownTimer that reports the remaining time through
 * OnMyDealsActionsListener.onChangeValues. Each setData call first cancels the timer left over
 * from the previous bind.
 */
package develop.lets.craze.modules.myDeals.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.utils.text.formatMillis
import develop.lets.craze.common.utils.text.getExpirationMilliseconds
import develop.lets.craze.common.utils.text.roundOffDecimal

class HolderMyDeals(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_list_reservation_deals, parent, false)) {

    /**
     * Holds the countdown started by the last bind that had a future expiration. It is cancelled
     * at the start of the next bind.
     */
    var timer: CountDownTimer? = null
    private val txtName = itemView.findViewById<TextView>(R.id.txtName)
    private val txtCategory = itemView.findViewById<TextView>(R.id.txtCategory)
    private val txtDescription = itemView.findViewById<TextView>(R.id.txtDescription)
    private val txtSubject = itemView.findViewById<TextView>(R.id.txtSubject)
    private val txtSmallDescription = itemView.findViewById<TextView>(R.id.txtSmallDescription)
    private val imageView = itemView.findViewById<ImageView>(R.id.imageView)
    private val txtPrice = itemView.findViewById<TextView>(R.id.txtPrice)
    private val txtBuy = itemView.findViewById<TextView>(R.id.txtBuy)
    private val txtTerms = itemView.findViewById<TextView>(R.id.txtTerms)
    private val txtMissed = itemView.findViewById<TextView>(R.id.txtMissed)
    private val txtRegistered = itemView.findViewById<TextView>(R.id.txtRegistered)

    fun setData(context: Context, data: Deal, listener: OnMyDealsActionsListener?) {
        // Without this cancel, a timer from the deal previously shown in this recycled row would
        // keep ticking and report that deal's quantity for this row's position.
        timer?.cancel()
        // Resets visibility to the defaults, because a recycled view keeps whatever the last bind
        // set.
        txtTerms.visibility = View.GONE
        txtRegistered.visibility = View.GONE
        txtMissed.visibility = View.VISIBLE
        data.run {
            Glide.with(context).load(url).into(imageView)
            txtName.text = name
            txtCategory.text = "($category)"
            txtDescription.text = title
            txtSubject.text = subject
            txtSmallDescription.text = smallDescription

            val freePrice = 0f
            // Strips "$" and treats a null or empty price as "0", so "$4.50" becomes 4.5. A
            // non-numeric remainder makes toFloat throw NumberFormatException.
            val priceText = price?.takeIf { it.isNotEmpty() }?.replace("$", "") ?: "0"
            val price = priceText.toFloat()

            //region set price details
            if (price == freePrice) {
                 txtPrice.text = context.getString(R.string.free)
                 txtBuy.text = context.getString(R.string.get_it_now)
            } else {
                 txtBuy.text = context.getString(R.string.buy_now)
                 txtPrice.text = "$" + roundOffDecimal(price)
            }
            //endregion

            //region timer
            val dealQuantity = quantity
            // A null or non-positive quantity skips the countdown entirely and leaves txtMissed
            // visible.
            if (dealQuantity != null && dealQuantity > 0) {
                val dealExpiration = expiration
                if (dealExpiration != null) {
                    // An empty expiration hides both views and starts no timer and no callback.
                    if (dealExpiration.isEmpty()) {
                        txtMissed.visibility = View.GONE
                        txtTerms.visibility = View.GONE
                    } else {
                        val difference = dealExpiration.getExpirationMilliseconds()
                        // A remaining time of zero or less reports quantity 0 and "00:00:00" once
                        // with notify false, and leaves txtMissed visible.
                        if (difference > 0) {
                            txtMissed.visibility = View.GONE
                            txtTerms.visibility = View.GONE
                            timer = object : CountDownTimer(difference, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    val time = formatMillis(millisUntilFinished)
                                    // position is read at tick time, so it follows the holder's
                                    // current slot.
                                    listener?.onChangeValues(position, dealQuantity, time, false)

                                    //region force stop timer
                                    val milliseconds = time.getExpirationMilliseconds()
                                    if (milliseconds == 0L) {
                                        timer?.onFinish()
                                        timer?.cancel()
                                    }
                                    //endregion
                                }

                                override fun onFinish() {
                                    // This is the only call that passes notify as true.
                                    listener?.onChangeValues(position, 0, "00:00:00", true)
                                }
                            }
                            timer?.start()
                        } else listener?.onChangeValues(position, 0, "00:00:00", false)
                    }
                }
            }
            //endregion

            //region set registered check
            if (isRegistered == true) txtRegistered.visibility = View.VISIBLE
            //endregion

            //region buttons interactions
            txtMissed.setOnClickListener {

            }
            txtRegistered.setOnClickListener {

            }
            txtTerms.setOnClickListener {
                // Forwards the whole bound deal, captured when the row was bound.
                listener?.onClickTerms(data)
            }
            txtBuy.setOnClickListener {
                listener?.onClickViewDetails(data)
            }
            //endregion

        }
    }
}
