/*
 * Turns a server timestamp into a relative "N units ago" phrase with units from string resources,
 * and parses "HH:mm:ss" strings into milliseconds. The Calendar overload formats to the server
 * pattern and delegates to the String version, which drops the milliseconds.
 */
package develop.lets.craze.common.utils.text

import android.content.Context

import develop.lets.craze.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val DATE_FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss"

internal fun getTimeAgo(context: Context, dataDate: Calendar): String {
    val dateFormat = SimpleDateFormat(DATE_FORMAT_SERVER, Locale.getDefault())
    return getTimeAgo(context, dateFormat.format(dataDate.time))
}

internal fun getTimeAgo(context: Context, dataDate: String): String {
    var timeAgo = ""
    val ago = context.getString(R.string.ago)
    try {
        val dateFormat = SimpleDateFormat(DATE_FORMAT_SERVER, Locale.getDefault())
        // A parse that returns null gives an empty string, and a ParseException leaves timeAgo as
        // its initial empty value.
        val date = dateFormat.parse(dataDate) ?: return ""

        val now = Date()
        // A timestamp in the future gives a negative difference, which falls into the seconds
        // branch with a negative number.
        val differenceInMillis = now.time - date.time

        val seconds = TimeUnit.MILLISECONDS.toSeconds(differenceInMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis)
        val hours = TimeUnit.MILLISECONDS.toHours(differenceInMillis)
        val days = TimeUnit.MILLISECONDS.toDays(differenceInMillis)

        timeAgo = when {
            // The checks run from the smallest unit to the largest, so each value uses the first
            // unit whose count is small enough.
            seconds < 60 -> {
                seconds.toString() + " " + context.getString(R.string.seconds) + " " + ago
            }

            minutes < 60 -> {
                minutes.toString() + " " + context.getString(R.string.minutes) + " " + ago
            }

            hours < 24 -> {
                hours.toString() + " " + context.getString(R.string.hours) + " " + ago
            }

            // Months count as 30 days and years as 360 days. For example, 45 days gives 1 month,
            // 400 days gives 1 year and 10 days gives 1 week.
            days >= 7 -> {
                when {
                    days > 360 -> {
                        (days / 360).toString() + " " + context.getString(R.string.years) + " " + ago
                    }

                    days > 30 -> {
                        (days / 30).toString() + " " + context.getString(R.string.months) + " " + ago
                    }

                    else -> {
                        (days / 7).toString() + " " + context.getString(R.string.week) + " " + ago
                    }
                }
            }

            days < 7 -> {
                days.toString() + " " + context.getString(R.string.days) + " " + ago
            }

            else -> ""
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return timeAgo
}

/**
 * For example, "01:30:05" gives (3600 + 1800 + 5) * 1000 = 5,405,000. Any number of parts other
 * than three returns 0, and non-numeric parts throw NumberFormatException.
 */
fun String.getExpirationMilliseconds(): Long {
    val parts = split(":").toTypedArray()
    if (parts.size == 3) {
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        val seconds = parts[2].toInt()
        return (hours * 3600L + minutes * 60 + seconds) * 1000
    }
    return 0
}
