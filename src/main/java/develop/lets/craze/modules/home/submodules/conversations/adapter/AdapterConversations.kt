/*
 * Shows ConversationData items as HolderConversation rows, passing each holder the shared click
 * listener and the signed-in user's formatted email so it can count unread messages. addItems
 * replaces the backing list's contents in place.
 */
package develop.lets.craze.modules.home.submodules.conversations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.utils.data.PrefUtils

/**
 * The list of conversations; prefUtils gives the signed-in user, whose own messages never count as
 * unread.
 */
class AdapterConversations(
    private var list: ArrayList<ConversationData>,
    private val listener: AdapterConversationsListener,
    private val prefUtils: PrefUtils
) : RecyclerView.Adapter<HolderConversation>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderConversation =
        HolderConversation(LayoutInflater.from(parent.context), parent, listener)

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HolderConversation, position: Int) {
        // The user is looked up in prefUtils on every bind rather than once, so each bind uses the
        // stored user at that moment.
        holder.setData(list[position], prefUtils.getUserData()?.getEmailFormatted() ?: "")
    }

    /**
     * Replaces the whole contents with items.
     */
    fun addItems(items: List<ConversationData>) {
        // Clearing and refilling keeps the same list object, and notifyDataSetChanged then rebinds
        // every row because no per-item change is computed.
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
