package develop.lets.craze.common.utils.bus

import android.location.Location

/**
 * A new device location from LocationService.
 */
class EventLocation(val location: Location)
