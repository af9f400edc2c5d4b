package app.splash

import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * The launch activity's handle on the holder of its retained component's SavedStateHandle
 * (Hilt's SavedStateHandleHolder). The activity hands in its default view-model creation extras
 * when the holder needs them, and drops them (extras = null) in onDestroy so they do not outlive
 * the activity.
 */
class SplashHolder(private val holder: SavedStateHandleHolder) {

    /** True while the holder has neither a SavedStateHandle nor extras to build one from. */
    val isSplashRequired: Boolean
        get() = holder.isInvalid

    /** The extras last handed in; setting null clears them from the holder. */
    var extras: CreationExtras? = null
        set(value) {
            field = value
            if (value == null) holder.clear() else holder.setExtras(value)
        }
}
