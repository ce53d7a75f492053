/*
 * Contract for the calendar screen's data checks, used by the presenter.
 */
package develop.lets.craze.modules.calendar.core.interactor

interface CalendarInteractor {
    fun isCitySelected(): Boolean
}
