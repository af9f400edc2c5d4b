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
}
