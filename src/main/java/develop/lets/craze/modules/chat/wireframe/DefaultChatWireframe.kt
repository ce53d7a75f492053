/*
 * Routes chat navigation through the owning ActivityChat. Closing finishes it, picking an image
 * opens its option dialog, and previewing starts ActivityImagePreview for a result.
 */
package develop.lets.craze.modules.chat.wireframe

import android.content.Intent
import develop.lets.craze.modules.chat.ActivityChat
import develop.lets.craze.modules.profile.ActivityImagePreview
import develop.lets.craze.common.utils.constants.INTENT_PREVIEW_IMAGE

class DefaultChatWireframe(private val activityChat: ActivityChat) : ChatWireframe {
    override fun close() = activityChat.finish()

    override fun showPickerImage() = activityChat.showSelectOptionDialog()

    override fun openPreviewImage(path: String) {
        val intent = Intent(activityChat, ActivityImagePreview::class.java)
        intent.putExtra("image_preview", path)
        // The path travels under the "image_preview" extra, and the result returns to activityChat
        // under INTENT_PREVIEW_IMAGE.
        activityChat.startActivityForResult(intent, INTENT_PREVIEW_IMAGE)
    }

    override fun openImage(path: String) {
    }
}
