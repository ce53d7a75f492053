/*
 * Declares the home screen contract on top of CoreView: drawer menu control, toolbar colors and
 * titles, bottom-button click hooks, the count badge and the city prompt.
 */
package develop.lets.craze.modules.home.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface HomeView : CoreView {
    fun openMenu()
    fun setListener(listener: HomeViewListener)

    fun setColorTextToolbar(color: Int)
    fun setColorIconToolbar(color: Int)

    fun setTextTitle(resId: Int)
    fun setTextTitle(title: String)

    /**
     * Each hook takes a no-argument action that runs on tap.
     */
    fun setOnHomeClicked(action: () -> Unit)
    fun setOnMapClicked(action: () -> Unit)
    fun setOnDealsClicked(action: () -> Unit)
    fun setOnCalendarClicked(action: () -> Unit)
    fun setOnChatClicked(action: () -> Unit)

    fun updateMenu()

    fun setTextBadget(count: Int)
    fun showSelectCityDialog()
}
