package develop.lets.craze.common.utils.decorator

/**
 * Year, month and day passed unchanged to CalendarDay.from.
 */
data class DayDecorator(
    val year: Int,
    val month: Int,
    val day: Int
)
