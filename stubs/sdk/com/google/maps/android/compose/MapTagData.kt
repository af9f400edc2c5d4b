// Stand-in for the unserved maps-compose library (com.google.maps.android.compose): only what the app calls.
package com.google.maps.android.compose

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

/**
 * What a map view keeps in its tag while it is shown: the component callbacks [a] registered on its
 * context and the observer [b] that drives the view through its lifecycle. The app's copy of the map
 * release lambda (account.actions.FunctionDispatcher kind 8) reads these names.
 */
class MapTagData(val a: ComponentCallbacks, val b: MapLifecycleEventObserver)

/** Moves [mapView] step by step to the lifecycle state of its owner; [c] is the state it has reached. */
class MapLifecycleEventObserver(private val mapView: MapView) : LifecycleEventObserver {
    var c: Lifecycle.State = Lifecycle.State.INITIALIZED

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        b(event.targetState)
    }

    /** Calls the MapView lifecycle methods one state at a time until [target] is reached. */
    fun b(target: Lifecycle.State) {
        while (c != target) {
            c = when {
                c == Lifecycle.State.DESTROYED -> return
                target == Lifecycle.State.DESTROYED && c <= Lifecycle.State.INITIALIZED -> Lifecycle.State.DESTROYED
                c < target -> when (c) {
                    Lifecycle.State.INITIALIZED -> { mapView.onCreate(Bundle()); Lifecycle.State.CREATED }
                    Lifecycle.State.CREATED -> { mapView.onStart(); Lifecycle.State.STARTED }
                    else -> { mapView.onResume(); Lifecycle.State.RESUMED }
                }
                else -> when (c) {
                    Lifecycle.State.RESUMED -> { mapView.onPause(); Lifecycle.State.STARTED }
                    Lifecycle.State.STARTED -> { mapView.onStop(); Lifecycle.State.CREATED }
                    else -> { mapView.onDestroy(); Lifecycle.State.DESTROYED }
                }
            }
        }
    }
}
