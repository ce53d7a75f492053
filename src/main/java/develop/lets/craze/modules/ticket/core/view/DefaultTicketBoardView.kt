/*
 * A FrameLayout that inflates the ticket board layout into itself and acts as its own
 * TicketBoardView, so a caller fills in the background image, both titles and the close action
 * through the interface setters. The init block looks up the child views once, and each setter
 * then writes straight into those cached references.
 */
package develop.lets.craze.modules.ticket.core.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import develop.lets.craze.R

class DefaultTicketBoardView(context: Context) : FrameLayout(context), TicketBoardView {

    override fun getView(): DefaultTicketBoardView = this

    private val imageBg: ImageView
    private val txtTitleVenue: TextView
    private val txtTitle: TextView
    private lateinit var btnClose: ImageButton

    init {
        // Inflating with this as the root attaches the layout's children to this frame, so the
        // findViewById lookups below must come after it or they would find nothing.
        inflate(context, R.layout.activity_tickets_boards, this)
        btnClose = findViewById(R.id.btnClose)
        imageBg = findViewById(R.id.imageBg)
        txtTitle = findViewById(R.id.txtTitleToolbar)
        txtTitleVenue = findViewById(R.id.txtTitleVenue)
    }

    override fun setOnCloseClicked(action: () -> Unit) {
        // Each call replaces the earlier listener, so only the most recent action runs on a tap.
        btnClose.setOnClickListener {
            action.invoke()
        }
    }

    override fun setImageBg(url: String) {
        // Glide fetches and decodes the URL off the main thread and sets the result into imageBg
        // once it is ready.
        Glide.with(context)
            .load(url)
            .into(imageBg)
    }

    override fun setTitleText(text: String) {
        txtTitle.text = text
    }

    override fun setTitleVenueText(text: String) {
        txtTitleVenue.text = text
    }

}
