package develop.lets.craze.modules.chat.adapter

import develop.lets.craze.common.models.ChatRequestData
import develop.lets.craze.common.models.Message

/**
 * AdapterChatListener is an interface that listens to the callbacks of the recyclerview holders.
 * It is passed to the constructor of the Adapter, which hands it on to the holder classes.
 * @method onClickMessage callback for clicking a message (bubble)
 * @method onLongClickMessage callback for long clicking a messages (bubble)
 * @method onClickAcceptRequest button click callback for accepting chat request
 * @method onClickCancelRequest button click callback for canceling chat request
 */
interface AdapterChatListener {

    fun onClickMessage(message: Message)

    /**
     * Both bubble holders consume the long press after calling this, so onClickMessage does not
     * also fire.
     */
    fun onLongClickMessage(message: Message)

    /**
     * Called from the accept button of a request row.
     */
    fun onClickAcceptRequest(data: ChatRequestData)

    /**
     * Called from the cancel text of a request row.
     */
    fun onClickCancelRequest(data: ChatRequestData)

}
