/*
 * Converts between date strings and Date/Calendar values for several fixed patterns, always using
 * the device's default locale and time zone. The parsers fall back to the current time when a
 * string does not match, and the formatters return the pattern text of the given value.
 */
package develop.lets.craze.common.utils.text

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val DATE_FORMAT = "yyyy-MM-dd"

const val DATE_FORMAT_SLASH = "MM/dd/yyyy"

private const val DATE_FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss"

private const val DATE_FORMAT_SERVER_COMPLETE = "yyyy-MM-dd'T'HH:mm:ss'Z'"

private const val DATE_FORMAT_SERVER_SHORT = "MM/dd/yy"

private const val DATE_FORMAT_HUMAN = "yyyy-MM-dd HH:mm:ss"

private const val DATE_FORMAT_HUMAN_SIMPLE = "yyyy-MM-dd"

/**
 * The month is zero-based as in Calendar, so 0 prints as "01". The time of day keeps the current
 * clock values, which does not affect the date-only output.
 */
fun getStringDate(year: Int, month: Int, day: Int): String {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, day)

    val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

    return sdf.format(calendar.time)
}

fun getStringDateSlash(year: Int, month: Int, day: Int): String {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, day)

    val sdf = SimpleDateFormat(DATE_FORMAT_SLASH, Locale.getDefault())

    return sdf.format(calendar.time)
}

fun getStringDateServerShort(year: Int, month: Int, day: Int): String {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, day)

    val sdf = SimpleDateFormat(DATE_FORMAT_SERVER_SHORT, Locale.getDefault())

    return sdf.format(calendar.time)
}

/**
 * Reparses a server timestamp without zone into "yyyy-MM-dd HH:mm:ss", and returns an empty string
 * if parsing fails.
 */
fun getHumanDate(dataDate: String): String {
    try {
        val dateFormat = SimpleDateFormat(DATE_FORMAT_SERVER, Locale.getDefault())
        val displayFormat = SimpleDateFormat(DATE_FORMAT_HUMAN, Locale.getDefault())

        val stringDate = dateFormat.parse(dataDate)?.let {
            displayFormat.format(it)
        }

        return if (stringDate == null) {
            ""
        } else {
            stringDate
        }

    } catch (e: ParseException) {
        return ""
    }
}

fun getStringDateServer(date: Date): String {
    try {
        // 'Z' is quoted, so it is written as a literal letter and the time is shown in the default
        // time zone, not converted to UTC.
        val displayFormat = SimpleDateFormat(DATE_FORMAT_SERVER_COMPLETE, Locale.getDefault())

        return displayFormat.format(date)

    } catch (e: ParseException) {
        return ""
    }
}

/**
 * A string that cannot be parsed yields the current moment, so callers cannot tell bad input from
 * today.
 */
fun getDateFromString(dateString: String): Date =
        try {
            @Suppress("JoinDeclarationAndAssignment")
            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

            dateFormat.parse(dateString)
                    ?: Date()

        } catch (e: ParseException) {
            Date()

        } catch (e: NullPointerException) {
            Date()
        }

fun getDateCompleteFromString(dateString: String): Date =
        try {
            @Suppress("JoinDeclarationAndAssignment")
            val dateFormat = SimpleDateFormat(DATE_FORMAT_SERVER_COMPLETE, Locale.getDefault())

            // The quoted 'Z' is only matched as a letter, so the parsed time is read as local
            // time.
            dateFormat.parse(dateString)
                    ?: Date()

        } catch (e: ParseException) {
            Date()

        } catch (e: NullPointerException) {
            Date()
        }

fun getDateCompleteFromStringShort(dateString: String): Date =
        try {
            @Suppress("JoinDeclarationAndAssignment")
            val dateFormat = SimpleDateFormat(DATE_FORMAT_SERVER_SHORT, Locale.getDefault())

            // With the two-digit "yy", SimpleDateFormat places the year within 80 years before and
            // 20 years after the current date.
            dateFormat.parse(dateString)
                    ?: Date()

        } catch (e: ParseException) {
            Date()

        } catch (e: NullPointerException) {
            Date()
        }

/**
 * Inherits the current-time fallback of getDateCompleteFromString for strings that cannot be
 * parsed.
 */
fun getCalendarCompleteFromString(dateString: String): Calendar {
    val dateServer = getDateCompleteFromString(dateString)

    return Calendar.getInstance().apply {
        time = dateServer
    }
}

fun getStringDateHuman(date: Date): String {
    try {
        val displayFormat = SimpleDateFormat(DATE_FORMAT_HUMAN_SIMPLE, Locale.getDefault())

        return displayFormat.format(date)

    } catch (e: ParseException) {
        return ""
    }
}
