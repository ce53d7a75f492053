/*
 * The contract the presenter uses to drive the parties screen. It covers loading state, showing
 * parties or an error, page-change and reload hooks, and an image dialog.
 */
package develop.lets.craze.modules.home.submodules.parties.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.utils.components.ViewPager

import java.util.ArrayList

interface PartiesView : CoreView {
    fun setPagerListener(listener: ViewPager.OnPageChangeListener)
    fun setOnReloadClicked(action: () -> Unit)
    fun initRequest()
    fun onNewParties(parties: ArrayList<Party>)
    fun onErrorGettingParties()
    fun showImageInfos(image: String)
}
