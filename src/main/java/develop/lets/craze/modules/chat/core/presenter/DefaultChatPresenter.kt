/*
 * Connects the chat view, interactor and wireframe. View events become interactor calls or
 * navigation, and interactor callbacks become view updates. In onCreate the presenter registers
 * itself as the interactor's listener and as the adapter's click listener. Messages are loaded at
 * the end of onCreate, once arguments, listener and handlers are in place. They are loaded again
 * on updateData and after any request outcome other than a rejection.
 */
package develop.lets.craze.modules.chat.core.presenter

import android.content.Intent
import develop.lets.craze.common.models.ChatRequestData
import develop.lets.craze.common.models.Message
import develop.lets.craze.common.utils.enums.ChatMessageType
import develop.lets.craze.common.utils.enums.ChatNotificationStatus
import develop.lets.craze.modules.chat.adapter.AdapterChatListener
import develop.lets.craze.modules.chat.core.interactor.ChatInteractor
import develop.lets.craze.modules.chat.core.interactor.ChatInteractorListener
import develop.lets.craze.modules.chat.core.view.ChatView
import develop.lets.craze.modules.chat.wireframe.ChatWireframe

class DefaultChatPresenter(
        private val view: ChatView,
        private val interactor: ChatInteractor,
        private val wireframe: ChatWireframe
) : ChatPresenter, ChatInteractorListener, AdapterChatListener {

    override fun onCreate(intent: Intent) {
        interactor.setArguments(intent)
        interactor.setListener(this)
        view.setImageBg(interactor.getImageBg())
        // Items the adapter reports are passed to changeStatus only when they are Message objects;
        // any other item type is ignored.
        view.initAdapter(interactor.getCurrentUser(), this) {
            if (it is Message) {
                interactor.changeStatus(it)
            }
        }
        view.setBackClicked {
            wireframe.close()
        }
        view.sendClicked {
            // Only empty text is skipped, so input of "  " is still sent. The field is cleared
            // only after a send.
            if (view.getText().isNotEmpty()) {
                interactor.sendMessage(view.getText())
                view.clearText()
            }
        }
        view.cameraClicked {
            wireframe.showPickerImage()
        }
        // Sending starts disabled and is enabled only when the interactor reports
        // onChatStatus(true).
        view.disableChat()
        interactor.getMessages()
    }

    override fun updateData() {
        interactor.getMessages()
    }

    override fun onGetMessages(list: List<Any>, updatePosition: Boolean) {
        view.setMessages(list, updatePosition)
    }

    override fun onGetName(text: String) {
        view.setTitle(text)
    }

    override fun onChatStatus(active: Boolean) {
        if (active) view.enableChat()
        else view.disableChat()
    }

    override fun onClickMessage(message: Message) {
        // Only photo messages react to a tap, and their content is handed to the wireframe as the
        // image to open.
        if (message.type == ChatMessageType.PHOTO.value) {
            wireframe.openImage(message.content)
        }
    }

    override fun onLongClickMessage(message: Message) {

    }

    override fun onClickAcceptRequest(data: ChatRequestData) {
        interactor.acceptRequest(data)
    }

    override fun onClickCancelRequest(data: ChatRequestData) {
        interactor.rejectRequest(data)
    }

    override fun initRequest() {
        view.initRequest()
    }

    override fun finishRequest() {
        view.finishRequest()
    }

    override fun onError(msg: Int) {
        view.showMessage(msg)
    }

    override fun onSuccessRequest(status: ChatNotificationStatus) {
        // A rejected request closes the screen, while any other status reloads the messages so the
        // list shows the outcome.
        if (status == ChatNotificationStatus.REJECTED) {
            wireframe.close()
        } else {
            interactor.getMessages()
        }
    }

    override fun setChatVisibility(visibility: Int) {
        interactor.setChatVisibility(visibility)
    }

    /**
     * Choosing an image only opens a preview; saveImageFile is the separate step that hands the
     * path to the interactor.
     */
    override fun setImageFile(path: String) {
        wireframe.openPreviewImage(path)
    }

    override fun saveImageFile(path: String) {
        interactor.saveImageProfile(path)
    }
}
