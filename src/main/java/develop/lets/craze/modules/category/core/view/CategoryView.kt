/*
 * Contract the presenter drives: it wires the pager and button listeners, switches the loading
 * state, and shows venues or errors. String errors take a follow-up action, while int errors do
 * not.
 */
package develop.lets.craze.modules.category.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.components.ViewPager
import java.util.ArrayList

interface CategoryView : CoreView {

    fun setPagerListener(listener: ViewPager.OnPageChangeListener)

    fun setOnCloseClicked(action: () -> Unit)

    fun setOnReloadClicked(action: () -> Unit)

    fun onNewVenues(list: ArrayList<Venue>, partyId: Long, partyPosition: Int)

    fun initRequest()

    fun showError(resId: String, action: () -> Unit)

    fun showError(resId: Int)

}
