/*
 * Checks the utils.text helpers under a US default locale: date builders and parsers with their
 * fallbacks on bad input, time-ago texts across each unit boundary, countdown parsing and
 * formatting, money rounding, coordinate parsing, email checks and star strings. setUp forces
 * Locale.US and tearDown restores the locale saved when the test instance was built, so output
 * that depends on the locale stays fixed and no other test is affected.
 */
package develop.lets.craze.common

import org.robolectric.RuntimeEnvironment
import android.content.Context
import develop.lets.craze.common.utils.text.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The date, time-ago, countdown and money texts the screens show. */
@RunWith(RobolectricTestRunner::class)
class TextFormatTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Saved at construction, before setUp changes it, so that tearDown can restore it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.US)

    @After
    fun tearDown() = Locale.setDefault(locale)

    private fun year(d: Date) = Calendar.getInstance().apply { time = d }.get(Calendar.YEAR)
    /**
     * Fallback dates are accepted when they are within five seconds of the current clock.
     */
    private fun isNow(d: Date) = Math.abs(d.time - System.currentTimeMillis()) < 5000

    @Test
    fun datesFormatAndFallBack() {
        // Months are zero-based; the short server form has a two-digit year.
        assertEquals("2024-01-05", getStringDate(2024, 0, 5))
        // Month 11 is December, because months are zero-based.
        assertEquals("12/31/2024", getStringDateSlash(2024, 11, 31))
        assertEquals("01/05/24", getStringDateServerShort(2024, 0, 5))
        // The two-digit year 24 reads back as 2024.
        assertEquals(2024, year(getDateCompleteFromStringShort("01/05/24")))

        assertEquals("2024-01-05 13:04:00", getHumanDate("2024-01-05T13:04:00"))
        // Input that is not in the ISO form gives an empty string instead of throwing.
        assertEquals("", getHumanDate("05/01/2024"))

        // The stamp VenueUtils stores reads back to the same second; input without the Z falls back to now.
        val now = Date(System.currentTimeMillis() / 1000 * 1000)
        // now is cut to whole seconds because the server string holds no milliseconds; without
        // that, equality would fail.
        assertEquals(now, getDateCompleteFromString(getStringDateServer(now)))
        assertTrue(isNow(getDateCompleteFromString("2020-01-05T13:04:00")))
        assertEquals("2024-01-05", getStringDateHuman(getDateFromString("2024-01-05T23:59:59Z")))
        assertTrue(isNow(getDateFromString("bad")))
    }

    @Test
    fun timeAgoPicksTheUnit() {
        // A server form without a zone letter, like the stamps getTimeAgo reads.
        val server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        fun ago(seconds: Long): String {
            // The text drops milliseconds: start early in a second so "just under" stays under.
            while (System.currentTimeMillis() % 1000 > 500) Thread.sleep(10)
            return getTimeAgo(context, server.format(Date(System.currentTimeMillis() - seconds * 1000)))
        }
        val m = 60L; val h = 60 * m; val d = 24 * h
        // The cases sit on both sides of each boundary: 59 s stays in seconds and 60 s becomes
        // minutes, 7 to 30 days count in weeks (30 days gives 4), 45 to 360 days count in months,
        // and 400 days count in years.
        mapOf(
            0L to "0 seconds ago", 59L to "59 seconds ago", m to "1 minutes ago", h - 1 to "59 minutes ago",
            h to "1 hours ago", d - 1 to "23 hours ago", d to "1 days ago", 6 * d to "6 days ago",
            7 * d to "1 weeks ago", 20 * d to "2 weeks ago", 30 * d to "4 weeks ago", 45 * d to "1 months ago",
            360 * d to "12 months ago", 400 * d to "1 years ago"
        ).forEach { (seconds, text) -> assertEquals("$seconds s", text, ago(seconds)) }
        // Unparseable text gives an empty string.
        assertEquals("", getTimeAgo(context, "yesterday"))
        val calendar = Calendar.getInstance().apply { add(Calendar.MINUTE, -5) }
        // The Calendar overload gives the same kind of text.
        assertEquals("5 minutes ago", getTimeAgo(context, calendar))
    }

    @Test
    fun countdownAndMoney() {
        // 1 h 30 min 5 s is 3 600 000 + 1 800 000 + 5 000 = 5 405 000 ms.
        assertEquals(5_405_000L, "01:30:05".getExpirationMilliseconds())
        // Without a seconds part the result is 0.
        assertEquals(0L, "01:30".getExpirationMilliseconds())
        // A deal more than 24 days away: the sum must not wrap around Int.
        assertEquals(720L * 3600_000, "720:00:00".getExpirationMilliseconds())

        assertEquals("00:00:00", formatMillis(0))
        // Negative durations show as zero.
        assertEquals("00:00:00", formatMillis(-1))
        assertEquals("00:59:59", formatMillis(3_599_999))
        // Hours do not wrap at 24: 90 061 000 ms is 25 h 1 min 1 s.
        assertEquals("25:01:01", formatMillis(90_061_000))

        assertEquals("0.00", roundOffDecimal(0f))
        assertEquals("10.70", roundOffDecimal(10.7f))
        // Two decimals with half rounded up: 0.125 gives 0.13, and -2.499 gives -2.50.
        assertEquals("0.13", roundOffDecimal(0.125f))
        assertEquals("-2.50", roundOffDecimal(-2.499f))
        // One decimal: 4.25 gives 4.3 and 0.04 gives 0.0.
        assertEquals("4.3", 4.25f.getDecimalFromFloat())
        assertEquals("0.0", 0.04f.getDecimalFromFloat())

        // Only the first two comma parts are used; the third is ignored.
        assertEquals(listOf(19.4, -99.1), getCoordinatesFromString("19.4,-99.1,7"))
        // Null, empty, single-part or non-numeric input gives the pair -1.0, -1.0.
        for (bad in listOf(null, "", "19.4", "a,b")) assertEquals(listOf(-1.0, -1.0), getCoordinatesFromString(bad))
    }

    @Test
    fun emailAndStars() {
        assertTrue("ana.diaz@mail.example.com".isValidEmail())
        for (bad in listOf("", "ana@mail", "ana mail@x.com", "@mail.com")) assertFalse(bad, bad.isValidEmail())

        val full = context.getString(develop.lets.craze.R.string.stars_value)
        val empty = context.getString(develop.lets.craze.R.string.stars_empty_value)
        // A rating of n gives n full stars, then 5 − n empty ones, separated by spaces.
        assertEquals("$full $full $full $empty $empty", getStarsFromUserRate(context, 3))
        assertEquals(List(5) { full }.joinToString(" "), getStarsFromUserRate(context, 5))
        assertEquals("$full $empty $empty $empty $empty", getStarsFromUserRate(context, 1))
        // The out-of-range ratings 0 and 6 both give a single full star.
        assertEquals(full, getStarsFromUserRate(context, 0))
        assertEquals(full, getStarsFromUserRate(context, 6))
    }
}
