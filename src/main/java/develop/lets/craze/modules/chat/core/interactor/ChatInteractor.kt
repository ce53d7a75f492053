/*
 * Contract for the chat screen's data layer. Only getCurrentUser and getImageBg return values.
 * Every other call returns nothing, so any outcome has to come back through the listener
 * registered with setListener.
 */
package develop.lets.craze.modules.chat.core.interactor

import android.content.Intent
import develop.lets.craze.common.models.ChatRequestData
import develop.lets.craze.common.models.Message
import develop.lets.craze.common.models.UserData

interface ChatInteractor {

    fun getCurrentUser(): UserData?

    fun getImageBg(): String

    /**
     * The parameter is nullable, so a caller can pass null to clear the listener.
     */
    fun setListener(listener: ChatInteractorListener?)

    fun setArguments(intent: Intent)

    fun getMessages()

    fun sendMessage(message: String)

    fun changeStatus(message: Message)

    fun acceptRequest(data: ChatRequestData)

    fun rejectRequest(data: ChatRequestData)

    fun setChatVisibility(visibility: Int)

    fun saveImageProfile(filePath: String)
}
