/*
 * Binds one incoming message row, drawn as a left chat bubble, from a Message. On each bind,
 * setData loads the sender photo from the message, shows either the picture or the text, and
 * re-attaches click and long-click callbacks to the shared listener. The adapter reuses holders
 * across rows, so each bind resets all the view state it touches.
 */
package develop.lets.craze.modules.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import de.hdodenhof.circleimageview.CircleImageView
import develop.lets.craze.R
import develop.lets.craze.common.models.Message
import develop.lets.craze.common.utils.enums.ChatMessageType
import java.io.File

class ChatLeftHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AdapterChatListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_left_bubble_chat, parent, false)) {

    private val txtMessage: TextView = itemView.findViewById(R.id.txtMessage)
    private val imageProfile: CircleImageView = itemView.findViewById(R.id.imageProfile)
    private val imageResource: RoundedImageView = itemView.findViewById(R.id.imageResource)

    fun setData(item: Message) {
        Glide.with(itemView.context)
            .load(item.photoURL)
            .into(imageProfile)

        // Both content views are hidden first, so a recycled holder that last showed the other
        // kind of message does not keep it visible.
        imageResource.visibility = View.GONE
        txtMessage.visibility = View.GONE

        if (item.type == ChatMessageType.PHOTO.value) {
            imageResource.visibility = View.VISIBLE
            // A non-empty content is passed to Glide as the model; an empty content falls back to
            // the local file at photoFile.
            Glide.with(itemView.context)
                .load(if (item.content.isNotEmpty()) item.content else File(item.photoFile))
                .into(imageResource)
        } else {
            txtMessage.visibility = View.VISIBLE
            txtMessage.text = item.content
        }

        itemView.setOnClickListener { listener.onClickMessage(item) }
        itemView.setOnLongClickListener {
            listener.onLongClickMessage(item)
            // Returning true marks the long click as consumed, so no ordinary click follows it.
            true
        }
    }

}
