/*
 * Lists five media origins: gallery, documents, camera image, camera video and chooser.
 */
package develop.lets.craze.common.utils.easyphotopicker

enum class MediaSource {
    GALLERY, DOCUMENTS, CAMERA_IMAGE, CAMERA_VIDEO, CHOOSER
}
