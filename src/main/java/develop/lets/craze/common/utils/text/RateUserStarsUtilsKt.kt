/*
 * Builds a five-slot rating string of filled and empty star resources, separated by spaces.
 */
package develop.lets.craze.common.utils.text

import android.content.Context

import develop.lets.craze.R

internal fun getStarsFromUserRate(context: Context, value: Int): String {
    var starsChain = context.getString(R.string.stars_value)
    val spaceChain = context.getString(R.string.stars_empty_value)

    // Any value outside 1 to 5, including 0, falls through and returns a single filled star.
    when (value) {
        5 -> {
            starsChain = "$starsChain $starsChain $starsChain $starsChain $starsChain"
        }
        4 -> {
            starsChain = "$starsChain $starsChain $starsChain $starsChain $spaceChain"
        }
        3 -> {
            starsChain = "$starsChain $starsChain $starsChain $spaceChain $spaceChain"
        }
        2 -> {
            starsChain = "$starsChain $starsChain $spaceChain $spaceChain $spaceChain"
        }
        1 -> {
            starsChain = "$starsChain $spaceChain $spaceChain $spaceChain $spaceChain"
        }
    }
    return starsChain
}
