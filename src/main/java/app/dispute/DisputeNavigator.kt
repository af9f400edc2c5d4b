package app.dispute

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.NavigateToDisputeCenter
import com.alleria.disputes.impl.disputecenter.DisputeCenterFragment
import javax.inject.Inject

/**
 * The dispute center as the transaction details coordinator opens it: the key its screen is
 * registered (and sends its output) under, and the screen itself.
 */
class DisputeNavigator @Inject constructor() {

    val disputeCenterKey: String
        get() = DisputeCenterFragment.DISPUTE_CENTER_KEY

    /** The dispute center, opened with the entry point that [input] (a [NavigateToDisputeCenter]) carries. */
    fun createDisputeCenterScreen(input: Any?): Fragment = DisputeCenterFragment().apply {
        arguments = bundleOf("input_key" to (input as NavigateToDisputeCenter).input)
    }
}
