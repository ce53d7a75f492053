/*
 * Binds a chat request row in one of two states chosen by the subject text. A subject equal to the
 * waiting string shows only that title. Any other subject shows an invitation naming the
 * requester, with accept and cancel controls whose taps go to the shared listener.
 */
package develop.lets.craze.modules.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import develop.lets.craze.R
import develop.lets.craze.common.models.ChatRequestData

class ChatRequestHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AdapterChatListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_request_chat, parent, false)) {

    private val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
    private val btnAccept: TextView = itemView.findViewById(R.id.btnAccept)
    private val txtCancel: TextView = itemView.findViewById(R.id.txtCancel)
    private val txtOr: TextView = itemView.findViewById(R.id.txtOr)

    fun setData(item: ChatRequestData) {
        // The check compares against the localized resource, so a subject that differs from that
        // text by even one character falls into the invitation branch.
        if (item.subject == itemView.context.getString(R.string.waiting_for_request)) {
            txtTitle.text = itemView.context.getString(R.string.waiting_for_request)
            btnAccept.visibility = View.GONE
            txtCancel.visibility = View.GONE
            txtOr.visibility = View.GONE
        } else {
            // The requester's first name is filled into the format string.
            txtTitle.text =
                itemView.context.getString(R.string.somebody_wants_to_start_a_conversation,
                    item.userFirstName)
            btnAccept.visibility = View.VISIBLE
            txtCancel.visibility = View.VISIBLE
            txtOr.visibility = View.VISIBLE
        }

        // Listeners are set in both states; in the waiting state the views are gone, so they
        // cannot be tapped.
        btnAccept.setOnClickListener { listener.onClickAcceptRequest(item) }
        txtCancel.setOnClickListener { listener.onClickCancelRequest(item) }
    }

}
