/*
 * Callbacks through which the interactor pushes messages, the title, the chat's active state,
 * request progress, errors and request outcomes to its listener.
 */
package develop.lets.craze.modules.chat.core.interactor

import develop.lets.craze.common.utils.enums.ChatNotificationStatus

interface ChatInteractorListener {

    fun onGetMessages(list: List<Any>, updatePosition: Boolean)

    fun onGetName(text: String)

    fun onChatStatus(active: Boolean)

    fun initRequest()

    fun finishRequest()

    fun onError(msg: Int)

    fun onSuccessRequest(status: ChatNotificationStatus)
}
