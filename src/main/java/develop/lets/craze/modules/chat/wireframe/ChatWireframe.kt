/*
 * Declares the chat screen's navigation: closing it and picking, previewing or opening images.
 */
package develop.lets.craze.modules.chat.wireframe

interface ChatWireframe {
    fun close()
    fun showPickerImage()
    fun openPreviewImage(path: String)
    fun openImage(path: String)
}
