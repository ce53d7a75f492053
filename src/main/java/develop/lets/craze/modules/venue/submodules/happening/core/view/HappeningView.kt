/*
 * Contract the presenter uses to drive the happening screen: registering click actions, three of
 * which receive the selected page index, toggling two tutorial overlays, and switching between
 * loading, result and error states.
 */
package develop.lets.craze.modules.venue.submodules.happening.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.VenueDetail

interface HappeningView : CoreView {
    fun setOnReloadClicked(action: () -> Unit)
    fun setOnBuyTicketsClicked(action: (Int) -> Unit)
    fun setOnJoinClicked(action: (Int) -> Unit)
    fun setOnBuyTableClicked(action: (Int) -> Unit)
    fun showTutorialHappening1()
    fun hideTutorialHappening1()
    fun showTutorialHappening2()
    fun hideTutorialHappening2()
    fun initRequest()
    fun onNewHappenings(list: ArrayList<VenueDetail>)
    fun onErrorGettingHappenings()
    fun setImageBg(url: String)
    fun showLoginDialog()
}
