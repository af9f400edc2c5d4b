/*
 * Passes an activity result to a callback taking a Parcelable and a result code. Kinds 0 and 2
 * read the Parcelable from the "output_key" extra, and any other kind hands both to
 * CoordinatorFragment.handleActivityResult.
 */
package app.coordinator

import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alleria.navigation.api.base.CoordinatorFragment

internal class ActivityResultForwarder(
    private val callback: (Parcelable?, Int) -> Unit,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        when (this.kind) {
            // If the result has no data intent or no such extra, the callback gets null together
            // with the result code.
            0, 2 -> {
                this.callback.invoke(
                    activityResult.data?.getParcelableExtra<Parcelable>("output_key"),
                    activityResult.resultCode,
                )
            }
            else -> CoordinatorFragment.handleActivityResult(this.callback, activityResult)
        }
    }
}
