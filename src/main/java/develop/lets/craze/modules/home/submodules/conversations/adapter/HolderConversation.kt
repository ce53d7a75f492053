package develop.lets.craze.modules.home.submodules.conversations.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.utils.enums.ChatMessageType

/**
 * One conversation row: the other user's photo and name, the last message (the subject while the
 * request is pending) and how many of the other side's messages are still unread.
 */
class HolderConversation(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AdapterConversationsListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_conversation, parent, false)) {

    private val imageProfile: CircleImageView = itemView.findViewById(R.id.imageProfile)
    private val txtName: TextView = itemView.findViewById(R.id.txtName)
    private val txtMessage: TextView = itemView.findViewById(R.id.txtMessage)
    private val txtCount: TextView = itemView.findViewById(R.id.txtCount)

    /**
     * currentEmail is the signed-in user's formatted email, the form messages store as sender.
     */
    fun setData(item: ConversationData, currentEmail: String) {
        Glide.with(itemView.context).load(item.photoUrl).into(imageProfile)
        txtName.text = "${item.userFirstName} ${item.userLastName}".trim()

        val lastMessage = item.messages.lastOrNull()
        txtMessage.text = when {
            item.requestPending || lastMessage == null -> item.subject
            lastMessage.type == ChatMessageType.PHOTO.value ->
                itemView.context.getString(R.string.photo_message)
            else -> lastMessage.content
        }

        val unread = item.messages.count { !it.isRead && it.senderEmail != currentEmail }
        txtCount.text = unread.toString()
        txtCount.visibility = if (unread > 0) View.VISIBLE else View.GONE

        itemView.setOnClickListener { listener.onClickConversation(item) }
        itemView.setOnLongClickListener {
            listener.onLongClickConversation(item)
            true
        }
    }
}
