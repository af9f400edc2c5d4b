// Stand-in for the unserved maps-compose library (com.google.maps.android.compose): only what the app calls.
package com.google.maps.android.compose

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap as PlayGoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapColorScheme
import com.google.android.gms.maps.model.Marker as PlayMarker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

/** The map the markers of a [GoogleMap]'s content are added to (null until the map is ready). */
internal val LocalPlayMap = staticCompositionLocalOf<PlayGoogleMap?> { null }

/**
 * A Google map (play-services MapView) following the screen's lifecycle. The camera starts at
 * [cameraPositionState]'s position and reports each position the map settles at back to it;
 * [properties], [uiSettings] and [mapColorScheme] are applied whenever they change; [content]
 * places the markers.
 */
@SuppressLint("MissingPermission")
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    mapColorScheme: ComposeMapColorScheme? = null,
    onMapLoaded: () -> Unit = {},
    content: (@Composable () -> Unit)? = null,
) {
    val currentOnMapLoaded by rememberUpdatedState(onMapLoaded)
    val context = LocalContext.current
    val mapView = remember { MapView(context).apply { onCreate(Bundle()) } }
    var map by remember { mutableStateOf<PlayGoogleMap?>(null) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, mapView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            mapView.onDestroy()
        }
    }
    LaunchedEffect(mapView) { mapView.getMapAsync { map = it } }

    AndroidView(factory = { mapView }, modifier = modifier)

    val ready = map ?: return
    DisposableEffect(ready, cameraPositionState) {
        ready.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionState.position))
        cameraPositionState.map = ready
        ready.setOnCameraMoveStartedListener { cameraPositionState.isMoving = true }
        ready.setOnCameraIdleListener {
            cameraPositionState.position = ready.cameraPosition
            cameraPositionState.isMoving = false
        }
        // As in maps-compose: called once the map has finished rendering its tiles.
        ready.setOnMapLoadedCallback { currentOnMapLoaded() }
        ready.setOnMarkerClickListener { marker ->
            @Suppress("UNCHECKED_CAST")
            (marker.tag as? () -> Boolean)?.invoke() ?: false
        }
        onDispose {
            ready.setOnCameraIdleListener(null)
            ready.setOnCameraMoveStartedListener(null)
            ready.setOnMapLoadedCallback(null)
            ready.setOnMarkerClickListener(null)
            if (cameraPositionState.map === ready) cameraPositionState.map = null
        }
    }
    LaunchedEffect(ready, properties) {
        // Without the location permission the layer stays off.
        try {
            ready.isMyLocationEnabled = properties.isMyLocationEnabled
        } catch (e: SecurityException) {
            ready.isMyLocationEnabled = false
        }
    }
    LaunchedEffect(ready, uiSettings) {
        ready.uiSettings.apply {
            isCompassEnabled = uiSettings.compassEnabled
            isMapToolbarEnabled = uiSettings.mapToolbarEnabled
            isMyLocationButtonEnabled = uiSettings.myLocationButtonEnabled
            isRotateGesturesEnabled = uiSettings.rotationGesturesEnabled
            isScrollGesturesEnabled = uiSettings.scrollGesturesEnabled
            isTiltGesturesEnabled = uiSettings.tiltGesturesEnabled
            isZoomControlsEnabled = uiSettings.zoomControlsEnabled
            isZoomGesturesEnabled = uiSettings.zoomGesturesEnabled
        }
    }
    LaunchedEffect(ready, mapColorScheme) {
        ready.setMapColorScheme(
            when (mapColorScheme) {
                ComposeMapColorScheme.DARK -> MapColorScheme.DARK
                ComposeMapColorScheme.LIGHT -> MapColorScheme.LIGHT
                ComposeMapColorScheme.FOLLOW_SYSTEM, null -> MapColorScheme.FOLLOW_SYSTEM
            }
        )
    }
    if (content != null) {
        CompositionLocalProvider(LocalPlayMap provides ready) { content() }
    }
}

/**
 * A marker at [state]'s position, on the map of the enclosing [GoogleMap], while it is composed.
 * [onClick] answers whether it consumed the click (false lets the map center on the marker).
 */
@Composable
fun Marker(
    state: MarkerState,
    title: String? = null,
    onClick: (PlayMarker) -> Boolean = { false },
) {
    val map = LocalPlayMap.current ?: return
    val currentOnClick by rememberUpdatedState(onClick)
    val position = state.position
    DisposableEffect(map, position, title) {
        val marker = map.addMarker(MarkerOptions().position(position).title(title))
        marker?.tag = { marker?.let { currentOnClick(it) } ?: false }
        onDispose { marker?.remove() }
    }
}

/**
 * A circle of [radius] metres around [center] (the Play default look: black outline, no fill), on
 * the map of the enclosing [GoogleMap], while it is composed.
 */
@Composable
fun Circle(
    center: LatLng,
    radius: Double = 0.0,
) {
    val map = LocalPlayMap.current ?: return
    DisposableEffect(map, center, radius) {
        val circle = map.addCircle(CircleOptions().center(center).radius(radius))
        onDispose { circle.remove() }
    }
}
