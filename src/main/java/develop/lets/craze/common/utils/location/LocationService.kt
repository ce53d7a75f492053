package develop.lets.craze.common.utils.location

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper

import develop.lets.craze.common.utils.bus.EventLocation
import develop.lets.craze.common.utils.bus.RxBus

/**
 * Bound service that follows the device location while updates are requested, and posts each
 * new fix on RxBus as EventLocation. Without the location permission no update is requested.
 */
class LocationService : Service() {

    private val binder = LocalBinder()
    private var requesting = false

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            RxBus.post(EventLocation(location))
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    inner class LocalBinder : Binder() {
        val service: LocationService get() = this@LocationService
    }

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * Asks the enabled GPS and network providers for updates. A second call while updates run does
     * nothing.
     */
    fun requestLocationUpdates() {
        if (requesting) return
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MILLIS,
                        MIN_DISTANCE_METERS, locationListener, Looper.getMainLooper())
                    requesting = true
                }
            }
        } catch (e: SecurityException) {
            requesting = false
        }
    }

    fun removeLocationUpdates() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager.removeUpdates(locationListener)
        requesting = false
    }

    override fun onDestroy() {
        removeLocationUpdates()
        super.onDestroy()
    }

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 10_000L
        const val MIN_DISTANCE_METERS = 10f
    }
}
