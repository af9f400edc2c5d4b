package com.alleria.uberprocard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import kotlin.math.pow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A device with Google Play services' maps: the host has no maps renderer (MapView never gets its map), so a test of a
 * map screen names this shadow in @Config(shadows = [HostMaps::class], instrumentedPackages =
 * ["com.google.android.gms.maps"]). Each MapView then gets a map that keeps its camera and markers as the app sets them
 * (nothing is drawn; a camera move is reported to the map's camera listeners): [markers] are the markers on the map,
 * [tapMarker] taps one as a user would.
 */
@Implements(MapView::class)
class HostMaps : org.robolectric.shadows.ShadowViewGroup() {
    @Implementation fun onCreate(state: Bundle?) {}
    @Implementation fun onStart() {}
    @Implementation fun onResume() {}
    @Implementation fun onPause() {}
    @Implementation fun onStop() {}
    @Implementation fun onDestroy() {}
    @Implementation fun onLowMemory() {}
    @Implementation fun onSaveInstanceState(state: Bundle) {}

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        installCameraUpdates()
        val map = GoogleMap(newMap())
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    /** A marker on a host map: what the app placed ([options]) and its tag. */
    class HostMarker(val options: MarkerOptions) {
        var tag: Any? = null
        lateinit var delegate: zzah
        lateinit var map: HostMap
    }

    /** One host map's state. */
    class HostMap {
        var camera = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
        var markerClick: zzav? = null
        var cameraMoveStarted: zzv? = null
        var cameraIdle: zzp? = null
        val markers = mutableListOf<HostMarker>()
    }

    companion object {
        /** The markers on every map shown since the test began. */
        val markers = java.util.concurrent.CopyOnWriteArrayList<HostMarker>()

        /** The titles of the markers now on a map. */
        fun titles(): List<String?> = markers.map { it.options.title }

        /** Taps the marker titled [title], as a user taps it on the map (on the main thread). */
        fun tapMarker(title: String) {
            val marker = markers.last { it.options.title == title }
            marker.map.markerClick?.zzb(marker.delegate)
        }

        /** Clears what the last test's maps left. */
        fun reset() = markers.clear()

        /** CameraUpdateFactory's updates, as the maps module makes them: each one names its kind and arguments. */
        private fun installCameraUpdates() {
            val field = CameraUpdateFactory::class.java.declaredFields.first { it.type == ICameraUpdateFactoryDelegate::class.java }
            field.isAccessible = true
            if (field.get(null) != null) return
            field.set(null, proxy(ICameraUpdateFactoryDelegate::class.java) { name, args -> ObjectWrapper.wrap(listOf(name) + args) })
        }

        private fun newMap(): IGoogleMapDelegate {
            val map = HostMap()
            fun apply(update: IObjectWrapper) {
                val u = ObjectWrapper.unwrap(update) as List<*>
                map.camera = when (u[0]) {
                    "newCameraPosition" -> u[1] as CameraPosition
                    "newLatLng" -> CameraPosition(u[1] as LatLng, map.camera.zoom, 0f, 0f)
                    "newLatLngZoom" -> CameraPosition(u[1] as LatLng, u[2] as Float, 0f, 0f)
                    "zoomTo" -> CameraPosition(map.camera.target, u[1] as Float, 0f, 0f)
                    else -> map.camera
                }
            }
            return proxy(IGoogleMapDelegate::class.java) { name, args ->
                when (name) {
                    "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                        // As a device's map: the camera starts moving, and once it has come to rest the map is idle.
                        apply(args[0] as IObjectWrapper)
                        map.cameraMoveStarted?.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
                        Handler(Looper.getMainLooper()).postDelayed({ map.cameraIdle?.zzb() }, 300)
                    }
                    "setOnCameraMoveStartedListener" -> { map.cameraMoveStarted = args[0] as zzv?; null }
                    "setOnCameraIdleListener" -> { map.cameraIdle = args[0] as zzp?; null }
                    "getCameraPosition" -> map.camera
                    "getProjection" -> proxy(IProjectionDelegate::class.java) { n, _ -> if (n == "getVisibleRegion") visibleRegion(map.camera) else null }
                    "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { _, _ -> null }
                    "setOnMarkerClickListener" -> { map.markerClick = args[0] as zzav?; null }
                    "addMarker" -> addMarker(map, args[0] as MarkerOptions)
                    else -> null
                }
            }
        }

        private fun addMarker(map: HostMap, options: MarkerOptions): zzah {
            val marker = HostMarker(options)
            marker.map = map
            marker.delegate = proxy(zzah::class.java) { name, args ->
                when (name) {
                    "zzm" -> options.title // getTitle
                    "zzj" -> options.position
                    "zzi" -> marker.tag?.let { ObjectWrapper.wrap(it) } // getTag
                    "zzz" -> { marker.tag = ObjectWrapper.unwrap(args[0] as IObjectWrapper); null } // setTag
                    "zzo" -> { map.markers.remove(marker); markers.remove(marker) } // remove
                    "zzE" -> args[0] === marker.delegate
                    "zzg" -> System.identityHashCode(marker)
                    else -> null
                }
            }
            map.markers += marker
            markers += marker
            return marker.delegate
        }

        /** The region a map of [camera]'s zoom shows around its target (a square of 360 / 2^zoom degrees). */
        private fun visibleRegion(camera: CameraPosition): VisibleRegion {
            val half = 180.0 / 2.0.pow(camera.zoom.toDouble())
            val t = camera.target
            val sw = LatLng(t.latitude - half, t.longitude - half)
            val ne = LatLng(t.latitude + half, t.longitude + half)
            return VisibleRegion(sw, LatLng(sw.latitude, ne.longitude), LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
        }

        /** An implementation of [type] whose calls [answer] handles (by method name); other calls get a zero value. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> proxy(type: Class<T>, answer: (String, List<Any?>) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                val result = answer(method.name, args?.toList() ?: emptyList())
                when {
                    method.returnType == Void.TYPE -> null
                    result != null && result != Unit -> result
                    method.returnType == java.lang.Boolean.TYPE -> false
                    method.returnType == Integer.TYPE -> 0
                    method.returnType == java.lang.Float.TYPE -> 0f
                    else -> null
                }
            } as T
    }
}
