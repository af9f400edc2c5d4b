/*
 * Declares how callers open the manual payback flow and provides an injectable implementation. The
 * implementation wraps the outstanding transactions in the coordinator's input and starts the
 * coordinator through the caller's launcher, so the flow's result comes back to that launcher's
 * callback.
 */
package payback

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorActivity
import com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorInput
import javax.inject.Inject

/** Opens the LorraNix (manual payback) flow for the outstanding transactions. */
interface ManualPaybackNavigator {
    fun navigate(activity: Activity, outstandingTransactions: ArrayList<Parcelable>, launcher: ActivityResultLauncher<Intent>)
}

/** Starts [LorraNixCoordinatorActivity] with a [LorraNixCoordinatorInput] under "input_key". */
internal class LorraNixNavigator @Inject constructor() : ManualPaybackNavigator {
    override fun navigate(activity: Activity, outstandingTransactions: ArrayList<Parcelable>, launcher: ActivityResultLauncher<Intent>) {
        // The list goes into the input as it is given, with no filtering.
        val input = LorraNixCoordinatorInput(outstandingTransactions)
        // The activity serves only as the intent's context. The coordinator has to read its input
        // under the same "input_key".
        launcher.launch(Intent(activity, LorraNixCoordinatorActivity::class.java).putExtra("input_key", input))
    }
}
