/*
 * Lets the user pick a point on a map and returns it to the calling activity. onCreate restores
 * saved state, reads an optional preselected LatLng from the intent and requests the map
 * asynchronously. onMapReady then sets up click handling and asks the fused location provider for
 * the last location to position the camera. A map tap, typed coordinates confirmed with the locate
 * button, or the preselected point each set selectedMarker, the shared state the select button
 * reads to build the result. A tap and the locate button clear the map before drawing their
 * marker.
 */
package com.jaltato.customer.ui.shared.locationSelectionMap

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.jaltato.customer.R
import com.jaltato.customer.databinding.ActivityLocationSelectionMapBinding
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity

class LocationSelectionMapActivity : JaltaToActivity(), OnMapReadyCallback,
    GoogleMap.OnMapClickListener, View.OnClickListener {
    /**
     * Null until onMapReady runs; every use goes through ?. so map calls made before then do
     * nothing.
     */
    private var map: GoogleMap? = null
    private var cameraPosition: CameraPosition? = null

    // The entry point to the Fused Location Provider.
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    // The geographical location where the device is currently located. That is, the last-known
    // location retrieved by the Fused Location Provider.
    private var lastKnownLocation: Location? = null
    // A default location to use when the device location is not available.
    private val defaultLocation = Helper.getMapDefaultLocation()
    private lateinit var binding: ActivityLocationSelectionMapBinding
    /**
     * The current pick; its position is what the select button returns, and null means nothing is
     * picked.
     */
    private var selectedMarker: MarkerOptions? = null
    /**
     * Set only from the intent; when non-null it takes precedence over the device location when
     * the camera is first positioned.
     */
    private var selectedLocation: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve location and camera position from saved instance state.
        if (savedInstanceState != null) {
            lastKnownLocation = savedInstanceState.getParcelable(KEY_LOCATION)
            cameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION)
            selectedMarker = savedInstanceState.getParcelable(KEY_SELECTED_MARKER)
        }
        if (intent != null) {
            // The preselected location arrives as a bundle extra under key "1".
            if (intent.hasExtra("1")) {
                // The outer extra is a Bundle that holds the LatLng under the same key; if either
                // is absent, selectedLocation stays null and the camera falls back to the device
                // location.
                val mapData: Bundle? = intent.getParcelableExtra("1")
                val location: LatLng? = mapData?.getParcelable("1")
                if (location != null) {
                    selectedLocation = location
                }
            }
        }
        // Retrieve the content view that renders the map.
        binding = ActivityLocationSelectionMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Construct a FusedLocationProviderClient.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // Build the map.
        val mapFragment: SupportMapFragment? =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        initListeners()
    }

    private fun initListeners() {
        binding.buttonSelectLocation.setOnClickListener(this)
        binding.buttonLocate.setOnClickListener(this)
        binding.buttonClearSelection.setOnClickListener(this)
    }

    /**
     * Saves the state of the map when the activity is paused.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written until the map is ready, so a restore in onCreate before that point
        // reads nulls.
        map?.let { map ->
            outState.putParcelable(KEY_CAMERA_POSITION, map.cameraPosition)
            outState.putParcelable(KEY_LOCATION, lastKnownLocation)
            outState.putParcelable(KEY_SELECTED_MARKER, selectedMarker)

        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Manipulates the map when it's available.
     * This callback is triggered when the map is ready to be used.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        map?.setOnMapClickListener(this)


        // Returning true consumes the marker click, which suppresses the default behaviour of
        // centering the camera and opening the info window.
        map?.setOnMarkerClickListener {
            return@setOnMarkerClickListener true
        }


        // Runs before getDeviceLocation so the my-location layer is set up while the camera is
        // still being positioned.
        updateLocationUI()

        // Get the current location of the device and set the position of the map.
        getDeviceLocation()
    }


    /**
     * Gets the current location of the device, and positions the map's camera.
     */
    private fun getDeviceLocation() {
        try {
            // Get the best and most recent location of the device, which may be null in rare
            // cases when a location is not available.
            val locationResult = fusedLocationProviderClient.lastLocation
            // Passing the activity ties the listener to its lifecycle, and the callback runs on
            // the main thread, so it may touch the map directly.
            locationResult.addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Set the map's camera position to the current location of the device.
                    lastKnownLocation = task.result
                    // Camera choice: a device location with no preselection centers on the device;
                    // a preselection centers on it and drops a marker whatever the device reports;
                    // anything else uses defaultLocation. For example, a null last location with
                    // no preselection lands on the default.
                    if (lastKnownLocation != null && selectedLocation == null) {
                        map?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    lastKnownLocation!!.latitude,
                                    lastKnownLocation!!.longitude
                                ), DEFAULT_ZOOM.toFloat()
                            )
                        )
                    } else if (selectedLocation != null) {
                        map?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(selectedLocation!!.latitude, selectedLocation!!.longitude),
                                DEFAULT_ZOOM.toFloat()
                            )
                        )

                        // Storing the marker as selectedMarker means pressing select without
                        // touching the map returns the preselected point.
                        val markerOptions: MarkerOptions =
                            MarkerOptions().title("Lat: ${selectedLocation?.latitude}, " +
                                    "Long: ${selectedLocation?.longitude}").position(selectedLocation!!)
                        map?.addMarker(markerOptions)
                        selectedMarker=markerOptions
                    } else {
                        map?.moveCamera(
                            CameraUpdateFactory
                                .newLatLngZoom(defaultLocation, DEFAULT_ZOOM.toFloat())
                        )
                    }
                } else {
                    // Reached when the location task fails; the camera goes to the default and the
                    // my-location button is hidden.
                    Log.d(TAG, "Current location is null. Using defaults.")
                    Log.e(TAG, "Exception: %s", task.exception)
                    map?.moveCamera(
                        CameraUpdateFactory
                            .newLatLngZoom(defaultLocation, DEFAULT_ZOOM.toFloat())
                    )
                    map?.uiSettings?.isMyLocationButtonEnabled = false
                }
            }
        } catch (e: SecurityException) {
            // Thrown when location permission is missing, and logged.
            Log.e("Exception: %s", e.message, e)
        }
    }


    /**
     * Hides the soft keyboard and removes focus from both coordinate fields; it runs before each
     * user-driven map change.
     */
    fun clearFocus() {
        val imm = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(
            window?.decorView?.windowToken, 0
        )

        binding.etLatitude.clearFocus()
        binding.etLongitude.clearFocus()

    }

    /**
     * Enables the my-location layer and button; fails silently without location permission.
     */
    private fun updateLocationUI() {
        if (map == null) return

        try {
            // Enabling the my-location layer throws SecurityException without location permission;
            // catching it leaves the map without the layer.
            map?.isMyLocationEnabled = true
            map?.uiSettings?.isMyLocationButtonEnabled = true
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }

    override fun onMapClick(point: LatLng) {
        // Removes every marker, including a preselected one, so only the tapped point is shown.
        map?.clear()
        val markerOptions: MarkerOptions =
            MarkerOptions().title("Lat: ${point.latitude}, Long: ${point.longitude}").position(point)
        map?.addMarker(markerOptions)

        selectedMarker = markerOptions
        clearFocus()
        // The typed fields are emptied so they don't keep showing the coordinates of an earlier
        // locate.
        binding.etLatitude.setText("")
        binding.etLongitude.setText("")


    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_select_location -> {
                // With a pick, the result is RESULT_OK carrying a Bundle with the LatLng under key
                // "1", the same shape as the incoming extra. Without one it is still RESULT_OK but
                // with null data, so the caller must check for null.
                if (selectedMarker != null) {
                    val resultIntent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable("1", selectedMarker!!.position)
                    resultIntent.putExtra("1", bundle)
                    // When this activity is embedded in a parent activity, the result is set on
                    // the parent instead.
                    if (parent == null) {
                        setResult(RESULT_OK, resultIntent)
                    } else {
                        parent.setResult(RESULT_OK, resultIntent)
                    }
                    finish()
                } else {
                    if (parent == null) {
                        setResult(RESULT_OK, null)
                    } else {
                        parent.setResult(RESULT_OK, null)
                    }
                    finish()
                }
            }

            // Removes the marker and the pick but leaves any typed coordinates in the text fields.
            R.id.button_clear_selection -> {
                clearFocus()
                map?.clear()
                selectedMarker = null

            }

            R.id.button_locate -> {
                clearFocus()
                val typedLatitude = binding.etLatitude.text?.toString()?.toDoubleOrNull()
                val typedLongitude = binding.etLongitude.text?.toString()?.toDoubleOrNull()
                if (typedLatitude != null && typedLongitude != null) {
                    // LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so
                    // typing 95 and 190 gives 90 and -170.
                    val handPickedLocation: LatLng =
                        LatLng(
                            typedLatitude,
                            typedLongitude
                        )
                    map?.clear()
                    val markerOptions: MarkerOptions =
                        MarkerOptions().title("Lat: ${handPickedLocation.latitude}, Long: ${handPickedLocation.longitude}")
                            .position(handPickedLocation)
                    map?.addMarker(markerOptions)

                    selectedMarker = markerOptions

                    // Writing the values back shows the user the normalized coordinates that were
                    // actually used.
                    binding.etLatitude.setText("${handPickedLocation.latitude}")
                    binding.etLongitude.setText("${handPickedLocation.longitude}")

                    map?.moveCamera(
                        CameraUpdateFactory
                            .newLatLngZoom(
                                LatLng(
                                    handPickedLocation.latitude,
                                    handPickedLocation.longitude
                                ), DEFAULT_ZOOM.toFloat()
                            )
                    )
                } else {
                    Helper.showErrorMessage(this, getString(R.string.msg_add_lat_lng_values))

                }
            }

        }
    }

    companion object {
        private val TAG = LocationSelectionMapActivity::class.java.simpleName
        /**
         * The zoom used for every camera move, converted to Float at each call.
         */
        private   val DEFAULT_ZOOM = 16
        /**
         * Bundle keys used by onSaveInstanceState and read back in onCreate.
         */
        private const val KEY_CAMERA_POSITION = "camera_position"
        private const val KEY_LOCATION = "location"
        private const val KEY_SELECTED_MARKER = "selected_marker"
    }

}
