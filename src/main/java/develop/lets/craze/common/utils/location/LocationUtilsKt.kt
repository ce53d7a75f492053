package develop.lets.craze.common.utils.location

import android.location.Location

/**
 * Straight-line (WGS84 ellipsoid) distance between two locations, in meters.
 */
fun getDistanceInMeters(from: Location, to: Location): Double =
    from.distanceTo(to).toDouble()
