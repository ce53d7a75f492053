package develop.lets.craze.modules.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import develop.lets.craze.common.models.ChatRequestData
import develop.lets.craze.common.models.ChatStaticTitle
import develop.lets.craze.common.models.Message
import develop.lets.craze.common.models.UserData

private const val LEFT_CHAT_BUBBLE = 1
private const val RIGHT_CHAT_BUBBLE = 2
private const val RIGHT_CHAT_REQUEST = 3
private const val TOP_CHAT_STATIC = 4

/**
 * the adapter for chat list
 * @param list the list of messages
 * @param user the currently signed in user
 * @param listener callback listener for clicking each list item
 */
class AdapterChat(
    private var list: ArrayList<Any>,
    private val user: UserData?,
    private val listener: AdapterChatListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Order matters: the two type checks must precede the Message cast, so any item that is not
     * ChatRequestData, ChatStaticTitle or Message throws ClassCastException. A Message whose
     * sender email matches the signed-in user's goes on the right.
     */
    override fun getItemViewType(position: Int): Int = when {
        list[position] is ChatRequestData -> RIGHT_CHAT_REQUEST
        list[position] is ChatStaticTitle -> TOP_CHAT_STATIC
        (list[position] as Message).getEmailFormatted() == user?.getEmailFormatted() -> RIGHT_CHAT_BUBBLE
        else -> LEFT_CHAT_BUBBLE
    }

    /**
     * Any view type not matched here, including RIGHT_CHAT_BUBBLE, gets a right bubble.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == LEFT_CHAT_BUBBLE -> ChatLeftHolder(
            LayoutInflater.from(parent.context),
            parent,
            listener
        )
        viewType == RIGHT_CHAT_REQUEST -> ChatRequestHolder(
            LayoutInflater.from(parent.context),
            parent,
            listener
        )
        viewType == TOP_CHAT_STATIC -> ChatStaticHolder(
            LayoutInflater.from(parent.context),
            parent,
            listener
        )
        else -> ChatRightHolder(
            LayoutInflater.from(parent.context),
            parent,
            listener
        )
    }

    override fun getItemCount(): Int = list.size

    /**
     * Each cast relies on getItemViewType having picked this holder type for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ChatLeftHolder -> {
                holder.setData(list[position] as Message)
            }
            holder is ChatRightHolder -> {
                holder.setData(user, list[position] as Message)
            }
            holder is ChatRequestHolder -> {
                holder.setData(list[position] as ChatRequestData)
            }
            holder is ChatStaticHolder -> {
                holder.setData(list[position] as ChatStaticTitle)
            }
        }
    }

    /**
     * safe way to get the item from the adapter
     * @return returns the object or null if does not exist
     */
    fun getItem(position: Int): Any? {
        // An out-of-range position returns null instead of throwing.
        return try {
            list[position]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * set the list items with these items
     * @param items the list of new messages
     */
    fun addItems(items: List<Any>) {
        // Replaces the whole contents rather than appending. items must not be this adapter's own
        // list, or clear() empties it before addAll. Every row is redrawn because no per-item
        // change is reported.
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

}
