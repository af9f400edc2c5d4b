package coordinator

import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.coordinator.ActivityResultForwarder

/**
 * The result callback of a started coordinator activity: [onOutput] gets the "output_key" output the
 * coordinator finished with (null when it set none) and the result code.
 */
fun CoordinatorResultCallback(onOutput: (Parcelable?, Int) -> Unit): ActivityResultCallback<ActivityResult> =
    ActivityResultForwarder(onOutput, 0)
