/*
 * Callbacks raised by a draggable image grid for taps and removal by id.
 */
package develop.lets.craze.modules.profile.adapter

interface DraggableGridListener {
    fun onClickImage()
    fun onClickAdImage()
    fun onClickRemoveItem(id: Long)
}
