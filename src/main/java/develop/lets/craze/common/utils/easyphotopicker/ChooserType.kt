package develop.lets.craze.common.utils.easyphotopicker

/**
 * What the chooser offers beside the camera apps: the gallery, or the documents picker.
 */
enum class ChooserType {
    CAMERA_AND_DOCUMENTS, CAMERA_AND_GALLERY
}
