/*
 * The contract the presenter drives: it registers the click callbacks, initRequest and
 * finishRequest surround each request, and getListOrdered reads back the grid order after
 * onGetImages.
 */
package develop.lets.craze.modules.profile.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.ImageProfile
import develop.lets.craze.common.network.responses.OrderImage
import develop.lets.craze.modules.profile.adapter.DraggableGridListener

interface EditProfileView : CoreView {
    fun onClickBack(action: () -> Unit)
    fun onClickSave(action: () -> Unit)
    fun onClickPreview(action: () -> Unit)
    fun showError(res: Int)
    fun initRequest()
    fun finishRequest()
    /**
     * The listener receives the item events from the grid.
     */
    fun onGetImages(listener: DraggableGridListener, list: ArrayList<ImageProfile>)
    fun showConfirmRemoveImage(action: () -> Unit)
    fun getListOrdered(): ArrayList<OrderImage>
    fun setImageBg(url: String)
}
