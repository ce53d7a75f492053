/*
 * Counts a city as selected whenever PrefUtils returns a non-null temporary city.
 */
package develop.lets.craze.modules.calendar.core.interactor

import develop.lets.craze.common.utils.data.PrefUtils

class DefaultCalendarInteractor(private val prefUtils: PrefUtils): CalendarInteractor {

    override fun isCitySelected(): Boolean = prefUtils.getCityTemp() != null
}
