package app.activity

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

/**
 * An activity whose back dispatcher is tied to the platform's back-invoked dispatcher
 * (app.runtime.TaskDispatcher kind 12, posted once the dispatcher is first used). androidx.activity's
 * ComponentActivity does this in a private member; this hands on to the public
 * OnBackPressedDispatcher.setOnBackInvokedDispatcher.
 */
open class BackHandlingActivity : ComponentActivity() {
    fun addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher?) {
        if (dispatcher != null && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher)
        }
    }
}
