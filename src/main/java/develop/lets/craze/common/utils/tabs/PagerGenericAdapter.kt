/*
 * Maps the position in a very long virtual pager back to a real page index, so a small list of
 * fragments can be swiped through without end. The virtual count is the real count times LOOPS,
 * and positions past the real count wrap around.
 */
package develop.lets.craze.common.utils.tabs

import androidx.fragment.app.FragmentManager

import develop.lets.craze.common.utils.components.FragmentStatePagerAdapter

abstract class PagerGenericAdapter(private val countData: Int, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    fun mapPagerPositionToModelPosition(pagerPosition: Int): Int =
            when {
                // For example, with countData 3 and position 7: 7-3=4, which is still at least 3,
                // so 4-3=1 is returned, the same as 7 mod 3.
                pagerPosition >= countData -> getCounterValue(pagerPosition)
                else -> pagerPosition
            }

    private fun getCounterValue(pagerPosition: Int): Int {
        val counterValue = pagerPosition - countData
        return if (counterValue >= countData) {
            getCounterValue(counterValue)
        } else {
            counterValue
        }
    }

    override fun getCount() = virtualCount

    val realCount: Int get() = countData

    // Repeats the pages LOOPS times so the pager appears endless
    val virtualCount: Int
        get() = when (countData) {
            // Zero or one page is not repeated, so a single page cannot be swiped into copies of
            // itself.
            0 -> 0
            1 -> 1
            else -> countData * LOOPS
        }

}

private const val LOOPS = 500
