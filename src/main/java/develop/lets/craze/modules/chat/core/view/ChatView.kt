/*
 * Declares what the chat screen must offer: callers register click actions, append message lists,
 * read the typed text and switch the input and progress states. The implementation requires
 * initAdapter before setMessages.
 */
package develop.lets.craze.modules.chat.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.UserData
import develop.lets.craze.modules.chat.adapter.AdapterChatListener

interface ChatView : CoreView {
    fun setTitle(value: String)
    fun setBackClicked(action: () -> Unit)
    fun sendClicked(action: () -> Unit)
    fun cameraClicked(action: () -> Unit)
    fun setMessages(list: List<Any>, updatePosition: Boolean)
    fun initAdapter(userData: UserData?, listener: AdapterChatListener, action: (item: Any) -> Unit)
    fun enableChat()
    fun disableChat()
    fun getText() : String
    fun setImageBg(url: String)
    fun initRequest()
    fun finishRequest()
    fun showMessage(value: Int)
    fun clearText()
}
