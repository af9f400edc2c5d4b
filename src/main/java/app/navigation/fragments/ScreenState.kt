package app.navigation.fragments

import app.activity.ActivityContext
import app.coordinator.ScreenInput
import com.alleria.navigation.api.state.NoInput

/**
 * input defaults to NoInput and is never null; the other fields start unset.
 */
class ScreenState {
    var destination: Class<*>? = null
    var config: AnimationType? = null
    var input: ScreenInput = NoInput
    var owner: ActivityContext? = null
    var resultCode: Int? = null

    /** Extras added to the intent of [destination]; the navigation lambdas clear them (null). */
    var extras: android.os.Bundle? = null

    /** [destination] under the name the navigation lambdas set: the coordinator activity to start. */
    var coordinatorClass: Class<*>?
        get() = destination
        set(value) { destination = value }

    /** [config] under the name the navigation lambdas set. */
    var animationType: AnimationType?
        get() = config
        set(value) { config = value }

    /** Intent flags added to the start (none when null). */
    var flags: Int? = null
}
