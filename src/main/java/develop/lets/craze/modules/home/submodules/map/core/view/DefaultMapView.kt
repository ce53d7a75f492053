/*
 * Shows a map screen as a FrameLayout that inflates its layout, finds the map fragment in the
 * owning FragmentMap and asks it for the GoogleMap asynchronously. When onMapReady stores the map,
 * it styles it, sets padding and location controls, animates to the default point and then
 * notifies the MapViewListener. Callers then add markers, which also widen a shared bounds
 * builder, and call moveCameraMap to fit the camera around them. clearMarkers resets the map and
 * the builder together. A horizontal RecyclerView lists parties, a progress bar tracks requests,
 * and venue clicks open a dialog.
 */
package develop.lets.craze.modules.home.submodules.map.core.view

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import develop.lets.craze.R
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.components.getNotificationBarHeight
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.home.submodules.map.FragmentMap
import develop.lets.craze.modules.home.submodules.map.core.adapter.OnPartyClickListener
import develop.lets.craze.modules.home.submodules.map.core.adapter.PartiesAdapter

/**
 * Zoom level for the first camera move in onMapReady.
 */
private const val ZOOM_MAP = 14F
/**
 * Padding in pixels that newLatLngBounds keeps between the marker bounds and the map edges.
 */
private const val ZOOM_MAP_BOUND = 220
/**
 * Starting values for latDef and lonDef, which onMapReady uses as the first camera target.
 */
const val LAT_DEFAULT = 25.78952719600065
const val LON_DEFAULT = -80.13432402927978
const val LAT_LAS_VEGAS_DEFAULT = 36.1146823
const val LON_LAS_VEGAS_DEFAULT = -115.1690318

class DefaultMapView(
    private val fragmentMap: FragmentMap
) : FrameLayout(fragmentMap.requireContext()), MapView, OnMapReadyCallback {

    private var mapFragment: SupportMapFragment? = null

    private val rvCategories: RecyclerView
    private val progress: ProgressBar

    private var googleMap: GoogleMap? = null

    /**
     * Holds every position passed to addMarker since the last clearMarkers, so moveCameraMap can
     * fit all of them.
     */
    private var builder: LatLngBounds.Builder = LatLngBounds.Builder()

    private lateinit var adapter: PartiesAdapter

    private var listener: MapViewListener? = null
    /**
     * Read once, in onMapReady, so changes made after the map is ready do not move the camera.
     */
    var latDef = LAT_DEFAULT
    var lonDef = LON_DEFAULT
    private var fusedLocationClient: FusedLocationProviderClient? = null

    override fun getView() = this

    init {
        inflate(fragmentMap.requireContext(), R.layout.fragment_home_map, this)

        rvCategories = findViewById(R.id.rvCategories)
        progress = findViewById(R.id.progress)

        // If the fragment manager is null or R.id.map is not a SupportMapFragment, getMapAsync
        // never runs. Then googleMap stays null and every map call in this class does nothing.
        mapFragment = fragmentMap.fragmentManager?.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

        fragmentMap.activity?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }
    }

    /**
     * Takes effect only if called before onMapReady, since the coordinates are read there.
     */
    override fun activateLasVegasLocation() {
        latDef = LAT_LAS_VEGAS_DEFAULT
        lonDef = LON_LAS_VEGAS_DEFAULT
    }

    override fun setListener(listener: MapViewListener) {
        this.listener = listener
    }

    override fun destroyMapInstance() {
        // Removes the map fragment in a transaction, and does nothing when the fragment manager or
        // mapFragment is null.
        fragmentMap.fragmentManager?.let { mapFragment?.let { it1 -> it.beginTransaction().remove(it1).commit() } }
    }

    /**
     * Before the map is ready, googleMap is null, so no marker is drawn, but its position still
     * widens the bounds.
     */
    override fun addMarker(lat: Double, lon: Double, id: Long, action: (Long) -> Unit) {
        val position = LatLng(lat, lon)
        val markerImage = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_location)
        val options = MarkerOptions()
            .position(position)
            .icon(markerImage)

        builder.include(position)

        // The id is stored as a String tag and parsed back on click; for example, 42 becomes "42"
        // and then 42L.
        googleMap?.addMarker(options)?.tag = id.toString()
        // The map has one click listener, so each call replaces it, and the action from the latest
        // addMarker handles clicks on all markers. Returning true consumes the click, which skips
        // the map's default marker handling.
        googleMap?.setOnMarkerClickListener {
            (it.tag as? String)?.let { id ->
                action.invoke(id.toLong())
            }
            true
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        val tv = TypedValue()
        var actionBarHeight = 0

        googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_map_light))

        // Top padding is two thirds of the theme's action bar height plus the notification bar
        // height; an action bar of 168 px gives 112 px plus that bar. If the attribute does not
        // resolve, only the notification bar counts. Bottom padding is the
        // height_width_item_party_zoom dimension.
        mapFragment?.let {
            if (it.activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true) == true)
                actionBarHeight =
                    TypedValue.complexToDimensionPixelSize(tv.data, it.resources.displayMetrics)

            googleMap?.setPadding(
                0,
                (actionBarHeight / 1.5F).toInt() + getNotificationBarHeight(fragmentMap.requireContext()),
                0,
                it.resources.getDimension(R.dimen.height_width_item_party_zoom).toInt()
            )
        }


        // Enabling the my-location layer without ACCESS_FINE_LOCATION throws a SecurityException,
        // so without the permission the layer stays off and a toast asks the user to enable
        // location.
        if (ContextCompat.checkSelfPermission(
                fragmentMap.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap?.isMyLocationEnabled = true
        } else {
            showToast(
                fragmentMap.requireContext(),
                fragmentMap.getString(R.string.enable_location)
            )

            if (ContextCompat.checkSelfPermission(
                    fragmentMap.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap?.isMyLocationEnabled = true
            }
        }

        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
        googleMap?.uiSettings?.isZoomControlsEnabled = true
        googleMap?.uiSettings?.isRotateGesturesEnabled = false

        // Uses latDef and lonDef as they are when the map becomes ready.
        val cameraPosition = CameraUpdateFactory.newLatLngZoom(LatLng(latDef, lonDef), ZOOM_MAP)
        googleMap?.animateCamera(cameraPosition)

        // Fires only after the map is stored and set up, so markers added in response are drawn. A
        // listener set after this point is never notified.
        listener?.onMapReady()
    }

    override fun moveCameraMap() {
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, such
        // as after clearMarkers with no new markers. In that case the camera stays where it is.
        try {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ZOOM_MAP_BOUND))
        } catch (ex: Exception) {
        }
    }

    override fun clearMarkers() {
        // A fresh builder drops old positions, so the next moveCameraMap fits only markers added
        // after this call.
        builder = LatLngBounds.Builder()
        googleMap?.clear()
    }

    override fun onNewParties(list: ArrayList<Party>, listener: OnPartyClickListener) {
        // Each call replaces the adapter and layout manager, so the list shows only the latest
        // parties.
        adapter = PartiesAdapter(list, listener)
        rvCategories.layoutManager = LinearLayoutManager(rvCategories.context, RecyclerView.HORIZONTAL, false)
        rvCategories.adapter = adapter
    }

    override fun initRequest() {
        progress.visibility = View.VISIBLE
    }

    override fun finishRequest() {
        progress.visibility = View.GONE
    }

    override fun showError(resId: Int) {
        showToast(context, resId)
    }

    /**
     * The dialog title is the venue name. Only the negative-button callback runs action with the
     * venue.
     */
    override fun onMarkerClicked(venue: Venue, action: (Venue) -> Unit) {
        instanceSimpleDialog(context, venue.name, "", context.getString(R.string.information), context.getString(R.string.directions), object : OnSimpleDialogActions {
            override fun onClickPositive(dialog: Dialog) {
            }
            override fun onClickNegative(dialog: Dialog) {
                action(venue)
            }
        }).show()
    }
}
