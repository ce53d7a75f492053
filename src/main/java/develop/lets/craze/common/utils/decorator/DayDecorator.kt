package develop.lets.craze.common.utils.decorator

/**
 * Year, 1-based month and day; CalendarDay.from takes the month 0-based.
 */
data class DayDecorator(
    val year: Int,
    val month: Int,
    val day: Int
)
