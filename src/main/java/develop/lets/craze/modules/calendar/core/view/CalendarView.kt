/*
 * Contract for the calendar screen view: toggling a loading overlay, driving the side menu drawer,
 * setting toolbar title text and colors, and showing a city selection dialog.
 */
package develop.lets.craze.modules.calendar.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.modules.home.submodules.menu.MenuLayoutListener

interface CalendarView : CoreView {
    fun setMenuListener(listener: MenuLayoutListener)
    fun onCloseClicked(action: () -> Unit)
    fun initRequest()
    fun finishRequest()
    fun openMenu()
    fun updateView()
    fun setColorIconToolbar(color: Int)
    fun setColorTextToolbar(color: Int)
    fun setTextTitle(title: String)
    /**
     * Same as the String overload but takes a string resource id.
     */
    fun setTextTitle(resId: Int)
    fun showSelectCityDialog()
    fun closeDrawers()
}
