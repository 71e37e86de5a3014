/*
 * Lets the user pick a point by panning a map. The map fragment is added synchronously, and once
 * its map is ready the camera starts on the saved custom location or the last known one. After
 * every camera stop, currentLatLng takes the map centre, so the save action reads the last settled
 * centre and never a point in the middle of a gesture. With neither location known, currentLatLng
 * stays null until the camera first stops.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import unnamed.CustomLocationClickListener

/**
 * The custom location screen (from the explore filter, the shop and the settings): a map whose
 * centre becomes the location explore searches from. Its buttons are CustomLocationClickListener's
 * actions: 0 close, 1 centre on the last known location, 2 save the map centre, 3 remove the custom
 * location, any other the place search. The map opens on the custom location if one is set, else
 * on the last known location.
 */
class CustomLocationActivity : BaseActivity() {
    /** Set once the map was centred on the last known location by its button. */
    @JvmField var movedToCurrentLocation = false
    /** Null until the map is ready. */
    @JvmField var map: GoogleMap? = null
    /** The map centre after the camera last stopped. */
    @JvmField var currentLatLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_location)
        findViewById<android.view.View>(R.id.custom_location_close_imageview).setOnClickListener(CustomLocationClickListener(this, 0))
        findViewById<android.view.View>(R.id.custom_location_current_imageview).setOnClickListener(CustomLocationClickListener(this, 1))
        findViewById<android.view.View>(R.id.custom_location_save_textview).setOnClickListener(CustomLocationClickListener(this, 2))
        findViewById<android.view.View>(R.id.custom_location_remove_textview).setOnClickListener(CustomLocationClickListener(this, 3))
        findViewById<android.view.View>(R.id.custom_location_search_textview).setOnClickListener(CustomLocationClickListener(this, 4))

        val mapFragment = SupportMapFragment.newInstance()
        // commitNow attaches the fragment before its map is requested.
        supportFragmentManager.beginTransaction().replace(R.id.custom_location_map_container, mapFragment).commitNow()
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            val handler = GlobalApplication.instance.locationHandler
            val start = handler.customLocation
                ?: handler.lastLocation?.let { LatLng(it.latitude, it.longitude) }
            if (start != null) {
                // Street-level zoom 14, with north up and no tilt.
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(start, 14.0f, 0.0f, 0.0f)))
                currentLatLng = start
            }
            // Registered after the first move, so later stops overwrite the starting value.
            googleMap.setOnCameraIdleListener { currentLatLng = googleMap.cameraPosition.target }
        }
    }

    companion object {
        const val SCREEN_ID = 0
    }
}
