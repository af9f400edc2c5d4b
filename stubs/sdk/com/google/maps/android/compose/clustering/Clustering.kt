// Stand-in for the unserved maps-compose library (com.google.maps.android.compose.clustering): only what the app calls.
// Clustering itself is android-maps-utils' (served) ClusterManager on the map of the enclosing GoogleMap.
package com.google.maps.android.compose.clustering

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.compose.LocalPlayMap

/** A cluster manager on the enclosing GoogleMap's map; null while the map is not ready. */
@Composable
fun <T : ClusterItem> rememberClusterManager(): ClusterManager<T>? {
    val context = LocalContext.current
    val map = LocalPlayMap.current ?: return null
    return remember(map) { ClusterManager<T>(context, map) }
}

/**
 * A renderer for [clusterManager]'s clusters; null while there is no manager. The stand-in draws
 * maps-utils' default cluster and item markers ([clusterContent] and [clusterItemContent] are not
 * drawn into marker icons).
 */
@Composable
fun <T : ClusterItem> rememberClusterRenderer(
    clusterContent: (@Composable (Cluster<T>) -> Unit)?,
    clusterItemContent: (@Composable (T) -> Unit)?,
    clusterManager: ClusterManager<T>?,
): ClusterRenderer<T>? {
    val context = LocalContext.current
    val map = LocalPlayMap.current ?: return null
    clusterManager ?: return null
    return remember(map, clusterManager) { DefaultClusterRenderer(context, map, clusterManager) }
}

/** Hands [items] to [clusterManager] and routes the map's marker clicks to it while composed. */
@Composable
fun <T : ClusterItem> Clustering(
    items: Collection<T>,
    clusterManager: ClusterManager<T>,
) {
    val map = LocalPlayMap.current ?: return
    DisposableEffect(map, clusterManager) {
        // Markers of the GoogleMap's own Marker composables keep their click handling (their tag).
        map.setOnMarkerClickListener { marker ->
            @Suppress("UNCHECKED_CAST")
            (marker.tag as? () -> Boolean)?.invoke() ?: clusterManager.onMarkerClick(marker)
        }
        onDispose {
            map.setOnMarkerClickListener { marker ->
                @Suppress("UNCHECKED_CAST")
                (marker.tag as? () -> Boolean)?.invoke() ?: false
            }
        }
    }
    DisposableEffect(clusterManager, items) {
        clusterManager.clearItems()
        clusterManager.addItems(items)
        clusterManager.cluster()
        onDispose { }
    }
}
