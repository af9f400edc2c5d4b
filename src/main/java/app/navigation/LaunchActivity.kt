package app.navigation

import android.app.Activity

/**
 * Starts another activity from this one: [launch] does the starting (typically an
 * ActivityResultLauncher.launch, so the result comes back to its callback).
 */
fun Activity.launchActivity(launch: () -> Unit) {
    launch()
}
