package dispute

import androidx.fragment.app.Fragment
import com.alleria.disputes.impl.disputecenter.DisputeCenterFragment
import javax.inject.Inject

/**
 * Opens the dispute center from another feature: the fragment class a coordinator pushes, and the
 * key the dispute center's output (app.navigation.DisputeOutput) comes back under.
 */
class DisputeNavigator @Inject constructor() {
    val disputeCenterKey: String = DisputeCenterFragment.DISPUTE_CENTER_KEY

    val disputeCenterFragment: Class<out Fragment> = DisputeCenterFragment::class.java
}
