/*
 * Contract the presenter drives: click hooks it installs, loading, result and error states, and
 * the background image URL, on top of CoreView.
 */
package develop.lets.craze.modules.planner.submodules.category.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Venue

interface CategoryPlannerView : CoreView {

    fun setOnCancelClicked(action: () -> Unit)

    fun setOnNextClicked(action: (ArrayList<Venue>) -> Unit)

    fun setOnReloadClicked(action: () -> Unit)

    fun initRequest()

    fun onNewVenues(list: ArrayList<Venue>)

    fun showError(resId: Int)

    fun setImageBg(url: String)
}
