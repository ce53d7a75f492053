/*
 * Small text helpers for checking email syntax and showing a duration as a clock-style string.
 */
package develop.lets.craze.common.utils.text

import android.util.Patterns

import java.util.Locale
import java.util.concurrent.TimeUnit

fun String.isValidEmail(): Boolean =
        Patterns.EMAIL_ADDRESS
                .matcher(this)
                .matches()

fun formatMillis(timeInMillis: Long): String {
    // Negative durations show as zero instead of with minus signs.
    if (timeInMillis < 0) {
        return "00:00:00"
    }

    // Hours are not wrapped, so 100 hours or more prints with three or more digits, while minutes
    // and seconds stay within 00 to 59.
    return String.format(Locale.getDefault(), "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(timeInMillis).toInt(),
            (TimeUnit.MILLISECONDS.toMinutes(timeInMillis) % TimeUnit.HOURS.toMinutes(1)).toInt(),
            (TimeUnit.MILLISECONDS.toSeconds(timeInMillis) % TimeUnit.MINUTES.toSeconds(1)).toInt())
}
