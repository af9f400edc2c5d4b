package app.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.coordinator.ScreenInput
import com.alleria.navigation.api.configuration.AnimationType

/**
 * What a coordinator activity is started with: its class, the input put under "input_key", the
 * animation type (none suppresses the default transition), extra intent flags, and an optional
 * launcher that starts the intent for a result instead of startActivity.
 */
class IntentBuilder {
    /**
     * Must be set before the intent is built, or lateinit access throws.
     */
    lateinit var clazz: Class<*>
    var input: ScreenInput? = null
    var animationType: AnimationType? = null
    var flags: Int? = null
    var launcher: ActivityResultLauncher<Intent>? = null

    /** The activity class, under the name the navigation lambdas set. */
    var activityClass: Class<*>
        get() = clazz
        set(value) { clazz = value }

    /** The animation type, under the other name the navigation lambdas set. */
    var animation: AnimationType?
        get() = animationType
        set(value) { animationType = value }

    /** The extra intent flags, under the name the navigation lambdas set. */
    /** The launcher under the name navigation2's coordinator steps set it by. */
    var activityResult: ActivityResultLauncher<Intent>?
        get() = launcher
        set(value) { launcher = value }

    var intentFlags: Int?
        get() = flags
        set(value) { flags = value }

    /** Sets the input of the coordinator. */
    fun input(input: ScreenInput) {
        this.input = input
    }

    /** Sets the input of the coordinator. */
    fun withInput(input: ScreenInput) {
        this.input = input
    }
}
