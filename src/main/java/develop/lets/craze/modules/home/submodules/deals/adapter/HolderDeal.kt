/*
 * Binds one deal to a card row and runs that row's countdown to expiry. setData first resets the
 * conditional views, because a holder is reused for other deals. It then fills text, price, like
 * icon, stock and timer. The CountDownTimer reports remaining time and stock back through
 * onChangeValues, using the position given at bind time. The public timer field lets the adapter
 * cancel it on recycle.
 */
package develop.lets.craze.modules.home.submodules.deals.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.utils.components.SlantedTextView
import develop.lets.craze.common.utils.text.formatMillis
import develop.lets.craze.common.utils.text.getExpirationMilliseconds
import develop.lets.craze.common.utils.text.roundOffDecimal

class HolderDeal(
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.item_card_place_holder, parent, false)
) {

    private val btnLike: ImageButton = itemView.findViewById(R.id.btnLike)
    private val imageDeal: RoundedImageView = itemView.findViewById(R.id.imageElement)
    private val txtNameDeal: TextView = itemView.findViewById(R.id.txtName)
    private val txtDescription: TextView = itemView.findViewById(R.id.txtDescription)
    private val txtSmallDescription: TextView = itemView.findViewById(R.id.txtSmallDescription)
    private val txtCategory: TextView = itemView.findViewById(R.id.txtCategory)
    private val txtSubject: TextView = itemView.findViewById(R.id.txtSubject)
    private val txtBuy: TextView = itemView.findViewById(R.id.txtBuy)
    private val txtMissed: TextView = itemView.findViewById(R.id.txtMissed)// missed
    private val txtRegistered: TextView = itemView.findViewById(R.id.txtRegistered)
    private val txtPrice: TextView = itemView.findViewById(R.id.txtPrice)
    /**
     * Countdown started by the latest bind that had a future expiration; setData and the adapter
     * cancel it before the holder is reused.
     */
    var timer: CountDownTimer? = null
    val txtTimer: TextView = itemView.findViewById(R.id.txtTimer)
    private val slantedText: SlantedTextView = itemView.findViewById(R.id.slantedText)
    private val txtAvailable: TextView = itemView.findViewById(R.id.txtAvailable)
    private val contentTerms: LinearLayout = itemView.findViewById(R.id.contentButtons)

    fun setData(
        context: Context,
        deal: Deal,
        listener: OnDealActionsListener?,
        position: Int
    ) {
        // Stops the countdown from the deal this holder showed before, so it cannot keep writing
        // to txtTimer or reporting the old position.
        timer?.cancel()
        // Defaults for a row with no live offer: only the missed label shows, and the branches
        // below switch the other views on.
        slantedText.isVisible = false
        txtAvailable.isVisible = false
        txtRegistered.isVisible = false
        txtMissed.isVisible = true
        txtTimer.isVisible = false
        contentTerms.isVisible = false
        contentTerms.isEnabled = false
        // Image, name and description ====================================================/
        deal.url?.let { url -> Glide.with(context).load(url).dontAnimate().into(imageDeal) }
        deal.name?.let { name -> txtNameDeal.text = name }
        deal.category?.let { category -> txtCategory.text = "($category)" }
        deal.title?.let { title -> txtDescription.text = title }
        deal.subject?.let { subject -> txtSubject.text = subject }
        deal.smallDescription?.let { smallDescription ->
            txtSmallDescription.text = smallDescription
        }
        // Price ===========================================================================/
        val dealPrice = deal.price
        // A missing or empty price counts as 0. Otherwise "$" is stripped before parsing: "$12.50"
        // becomes 12.5 and shows as "$" plus roundOffDecimal(12.5) with the buy label. Text that
        // is still not a number makes toFloat throw NumberFormatException.
        val price = (if (!dealPrice.isNullOrEmpty()) dealPrice.replace("$", "") else "0").toFloat()
        if (price == 0f) {
            txtPrice.text = context.getString(R.string.free)
            txtBuy.text = context.getString(R.string.get_it_now)
        } else {
            txtBuy.text = context.getString(R.string.buy_now)
            txtPrice.text = "\$${roundOffDecimal(price)}"
        }
        // Like and dislike ================================================================/
        if (deal.like) showLike() else showDislike()
        // Available =======================================================================/
        deal.available?.let { available ->
            if (available in 1..10000) {
                // Stock and expiry are handled only when available is non-null and within
                // 1..10000. A quantity of 10000, compared by its text, hides the count and banner
                // but keeps their space; a null quantity leaves both hidden.
                if (deal.quantity != null) {
                    if (deal.quantity.toString() == "10000") {
                        txtAvailable.isInvisible = true
                        slantedText.isInvisible = true
                    } else {
                        txtAvailable.text = context.getString(R.string.count_available, available)
                        txtAvailable.isVisible = true
                        slantedText.isVisible = true
                    }
                }
                // A null expiration keeps the missed state. An empty one opens the terms button
                // with no timer. Otherwise the remaining milliseconds choose between a countdown
                // and an expired row.
                deal.expiration?.let { expiration ->
                    if (expiration.isEmpty()) {
                        txtMissed.isVisible = false
                        contentTerms.isVisible = true
                        contentTerms.isEnabled = true
                        txtTimer.isVisible = false
                    } else {
                        val millis = expiration.getExpirationMilliseconds()
                        if (millis > 0) {
                            txtMissed.isVisible = false
                            contentTerms.isVisible = true
                            contentTerms.isEnabled = true
                            txtTimer.isVisible = true
                            // Ticks once a second from millis down. Each tick stores the formatted
                            // time, with available as quantity, into the adapter's list without a
                            // redraw.
                            timer = object : CountDownTimer(
                                millis,
                                1000
                            ) {
                                override fun onTick(millisUntilFinished: Long) {
                                    val remainingTime = formatMillis(millisUntilFinished)
                                    txtTimer.text = remainingTime
                                    listener?.onChangeValues(position, available, remainingTime, false)
                                    // When the formatted time already reads as zero, finish runs
                                    // at once and the timer stops instead of waiting out the last
                                    // interval.
                                    if (remainingTime.getExpirationMilliseconds() == 0L) {
                                        timer?.onFinish()
                                        timer?.cancel()
                                    }
                                }

                                override fun onFinish() {
                                    txtTimer.text = "00:00:00"
                                    // notify true makes the adapter store quantity 0 and rebind
                                    // this row, so setData runs again with the zeroed values.
                                    listener?.onChangeValues(position, 0L, "00:00:00", true)
                                }
                            }
                            timer?.start()
                        } else {
                            // Expiry already passed: zeros are shown and quantity 0 is stored
                            // without a redraw, as this row is being bound at this moment.
                            txtTimer.text = "00:00:00"
                            listener?.onChangeValues(position, 0L, "00:00:00", false)
                        }
                    }
                }
            }
        }
        if (deal.isRegistered) txtRegistered.isVisible = true
        // Click listeners ================================================================/
        txtBuy.setOnClickListener {
            // Listeners are set again on each bind, so they capture the deal now shown.
            listener?.onClickBuy(deal)
        }
        txtMissed.setOnClickListener {
        }
        txtRegistered.setOnClickListener {
        }
        contentTerms.setOnClickListener {
            listener?.onClickTerms(deal)
        }
        btnLike.setOnClickListener {
            // A deal without an id sends no like click.
            deal.id?.let { id -> listener?.onClickLike(id) }
        }
    }

    private fun showLike() {
        btnLike.setImageResource(R.drawable.ic_like_full)
    }

    private fun showDislike() {
        btnLike.setImageResource(R.drawable.ic_like_flat)
    }

}
