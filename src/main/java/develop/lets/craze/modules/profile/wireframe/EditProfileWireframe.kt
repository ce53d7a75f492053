/*
 * The navigation contract for the edit-profile screen, implemented by DefaultEditProfileWireframe.
 */
package develop.lets.craze.modules.profile.wireframe

/**
 * EditProfileWireframe
 */
interface EditProfileWireframe {
    fun close()

    fun showPickerImage()

    fun openPreviewImage(path: String)

    fun openProfileFeed(idProfile: Long)
}
