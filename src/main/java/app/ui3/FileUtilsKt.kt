/*
 * Keeps a MarkerItemsController in step with the marker items being composed, and wraps File calls
 * so that exceptions become logged fallback values. MarkerItems reattaches the map listeners and
 * hands the controller's event handlers to MarkerInputHandler. It then reports camera stops,
 * pushes item snapshots to the controller and clears the items when it leaves composition. Each
 * File helper, including the three steps of readFileText, runs through runCatchingAll.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import app.logging.InternalLogger
import app.logging.LogTarget
import app.maps.LocalMapCameraState
import app.maps.MapNodeApplier
import app.maps.MarkerItemsController
import java.io.File
import java.nio.charset.Charset

@Composable
fun MarkerItems(
    items: Collection<*>,
    controller: MarkerItemsController,
) {
    ResetMarkerListeners(controller)
    MarkerInputHandler(
        controller.markerEvents::onMarkerClick,
        controller.markerEvents::onInfoWindowClick,
        controller.markerEvents::onInfoWindowLongClick,
        controller.markerEvents::onMarkerDrag,
        controller.markerEvents::onMarkerDragEnd,
        controller.markerEvents::onMarkerDragStart,
    )
    val cameraState = LocalMapCameraState.current
    LaunchedEffect(cameraState) {
        // snapshotFlow emits the current value first and then only on change, so onCameraIdle runs
        // once at start if the camera is still, and again each time movement stops.
        snapshotFlow { cameraState.isMoving }
            .collect { moving ->
                if (!moving) {
                    controller.onCameraIdle()
                }
            }
    }
    // rememberUpdatedState gives one stable State object, so the effect below starts only once and
    // sees later items through itemsState.value instead of restarting.
    val itemsState = rememberUpdatedState(items)
    LaunchedEffect(itemsState) {
        // toList copies the collection so the controller gets a snapshot, and snapshotFlow skips
        // lists equal to the previous one, so recomposing with the same contents does not call
        // setItems again.
        snapshotFlow { itemsState.value.toList() }
            .collect { current ->
                controller.setItems(current)
            }
    }
    // Keyed on the stable itemsState, this disposes only when MarkerItems leaves composition.
    DisposableEffect(itemsState) {
        onDispose {
            controller.clearItems()
        }
    }
}
@Composable
fun ResetMarkerListeners(
    controller: MarkerItemsController,
) {
    // The map's listeners are reattached whenever the controller changes.
    val applier = currentComposer.applier as MapNodeApplier
    // Remembering the lambda per applier keeps it equal across recompositions, so the effect also
    // reruns when the applier changes.
    val reattach: () -> Unit = remember(applier) {
        { applier.reattachListeners() }
    }
    LaunchedEffect(controller, reattach) {
        reattach()
    }
}

fun File.deleteFile(
    internalLogger: InternalLogger,
): Boolean =
    runCatchingAll(false, internalLogger) { it.delete() }
fun File.fileExists(internalLogger: InternalLogger): Boolean {
    return runCatchingAll(false, internalLogger) { it.exists() }
}
fun File.isDirectory(internalLogger: InternalLogger): Boolean {
    return runCatchingAll(false, internalLogger) { it.isDirectory }
}
fun File.fileLength(internalLogger: InternalLogger): Long {
    return runCatchingAll(0L, internalLogger) { it.length() }
}
fun File.listFilesSafely(internalLogger: InternalLogger): Array<File>? {
    return runCatchingAll(null, internalLogger) { it.listFiles() }
}
fun File.createDirectories(internalLogger: InternalLogger): Boolean {
    return runCatchingAll(false, internalLogger) { it.mkdirs() }
}

fun File.readFileText(
    internalLogger: InternalLogger,
): String? {
val charset: Charset = Charsets.UTF_8
    // A missing or unreadable file, or an exception in any step, yields null, and the text is
    // decoded as UTF-8.
    return if (fileExists(internalLogger)) {
        if (runCatchingAll(
                false,
                internalLogger,
            ) { it.canRead() }) {
            runCatchingAll(
                null,
                internalLogger,
            ) {
                it.readText(charset)
            }
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * Returns block's result, or logs the exception at level 5 to the maintainer and telemetry targets
 * and returns defaultValue. SecurityException is caught first so it gets its own message. The
 * message lambdas build their text only when the logger calls them.
 */
inline fun <T> File.runCatchingAll(
    defaultValue: T,
    internalLogger: InternalLogger,
    block: (File) -> T,
): T {
    return try {
        block(this)
    } catch (throwable: SecurityException) {
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Security exception while accessing file $this" },
            throwable,
        )
        defaultValue
    } catch (throwable: Exception) {
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Unexpected exception while accessing file $this" },
            throwable,
        )
        defaultValue
    }
}
