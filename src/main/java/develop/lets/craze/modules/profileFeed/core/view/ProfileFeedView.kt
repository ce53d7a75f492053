/*
 * Screen operations the presenter drives: click hooks take callbacks, button titles are string
 * resource ids, and initRequest starts a progress state that the result methods end.
 */
package develop.lets.craze.modules.profileFeed.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.ImageProfile

interface ProfileFeedView : CoreView {
    fun onClickRequest(action: () -> Unit)
    fun hideRequestBtn()
    fun showRequestBtn()
    fun setTitleBtn(title: Int)
    fun onClickBack(action: () -> Unit)
    fun initRequest()
    fun onGetImages(listPhotos: ArrayList<ImageProfile>)
    fun onErrorGetImages(error: Int)
    fun showRequestSentDialog(action: () -> Unit)
    fun setImageBg(url: String)
}
