/*
 * Lists the display operations the venue activity presenter calls: progress, the result list, the
 * error state with reload, and the background image. It extends CoreView, which supplies getView.
 */
package develop.lets.craze.modules.venue.submodules.activity.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.VenueActivityData

import java.util.ArrayList

interface VenueActivityView: CoreView {
    fun onNewActivities(list: ArrayList<VenueActivityData>)
    fun setImageBg(url: String)
    fun initRequest()
    fun onErrorGettingActivities()
    fun setOnReloadClicked(action:() -> Unit)
}
