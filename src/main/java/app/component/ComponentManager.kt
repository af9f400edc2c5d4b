package app.component

import android.app.Activity
import app.splash.SplashHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * An activity's component manager: Hilt's ActivityComponentManager (the activity component is
 * built from the activity-retained component on first use), plus the holder of the retained
 * component's SavedStateHandle.
 */
class ComponentManager(activity: Activity) : ActivityComponentManager(activity) {

    fun createSplashHolder(): SplashHolder = SplashHolder(savedStateHandleHolder)
}
