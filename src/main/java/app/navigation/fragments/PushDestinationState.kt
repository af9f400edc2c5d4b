package app.navigation.fragments

import com.alleria.navigation.api.configuration.AnimationType

/**
 * Options of BaseNavigationActivity.pushFragment: by default the fragment is pushed on the back
 * stack (enabled), without clearing it (cancellable) and without custom animations.
 */
class PushDestinationState {
    var config: AnimationType? = null
    var cancellable: Boolean = false
    var enabled: Boolean = true
}
