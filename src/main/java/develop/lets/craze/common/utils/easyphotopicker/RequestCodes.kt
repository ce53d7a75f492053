/*
 * Holds five consecutive integer request codes, 34961 to 34965, each distinct from the others.
 */
package develop.lets.craze.common.utils.easyphotopicker

object RequestCodes {
    const val PICK_PICTURE_FROM_DOCUMENTS = 34961
    const val PICK_PICTURE_FROM_GALLERY = 34962
    const val PICK_PICTURE_FROM_CHOOSER = 34963
    const val TAKE_PICTURE = 34964
    const val CAPTURE_VIDEO = 34965
}
