/*
 * Binds a title-only header row by reusing the request layout, hiding its button area and setting
 * the title text from the ChatStaticTitle.
 */
package develop.lets.craze.modules.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import develop.lets.craze.R
import develop.lets.craze.common.models.ChatStaticTitle

class ChatStaticHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AdapterChatListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_request_chat, parent, false)) {

    private val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
    private val contentButtons: LinearLayout = itemView.findViewById(R.id.contentButtons)

    fun setData(item: ChatStaticTitle) {
        // The shared request layout contains the button group, which must not appear in a header
        // row.
        contentButtons.visibility = View.GONE
        txtTitle.text = item.title
    }

}
