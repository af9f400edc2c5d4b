/*
 * Funnels three kinds of results into the single callback function: activity results, fragment
 * results and a Braze user callback. For fragment results, index picks the handling. Index 2
 * passes the parcelable under output_key as is, even when it is null. Index 3 delegates to
 * CoordinatorFragment. Any other index forwards only a non-null FragmentOutput.
 */
package app.maps.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import com.alleria.navigation.api.base.CoordinatorFragment
import com.alleria.navigation.api.coordinator.BaseCoordinatorFragment
import com.braze.BrazeUser
import com.braze.events.IValueCallback
import com.braze.ui.UserJavascriptInterfaceBase
import output.FragmentOutput
import result.ActivityResultData
import result.ResultCallback

class CallbackAdapter(
    val callback: (Any?) -> Unit,
    val index: Int
) : FragmentResultListener, ResultCallback<ActivityResultData>, IValueCallback<Any> {

    override fun onResult(result: ActivityResultData) {
        BaseCoordinatorFragment.handleActivityResult(callback, result)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (index) {
            2 -> {
                val result = bundle.getParcelable<Parcelable>("output_key")
                callback(result)
            }
            3 -> {
                CoordinatorFragment.handleFragmentOutput(callback, requestKey, bundle)
            }
            else -> {
                // A missing output skips the callback. A parcelable of another type throws
                // ClassCastException at this cast.
                val data = bundle.getParcelable<Parcelable>("output_key") as FragmentOutput?
                if (data != null) {
                    callback(data)
                }
            }
        }
    }

    override fun onSuccess(user: Any) {
        // The value is cast to BrazeUser, so any other type throws here.
        UserJavascriptInterfaceBase.Companion.a(callback, user as BrazeUser)
    }
}
