package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.alleria.navigation.api.base.CoordinatorFragment

/**
 * Registered by addChildFragments on a coordinator's childFragmentManager: every later child
 * attach whose class is one of the coordinator's child fragment classes is reported to the
 * coordinator's logger. Only kind 1 (the coordinator's own children) is built by the app.
 */
class ChildFragmentAttachListener(
    private val coordinator: CoordinatorFragment<*, *, *, *, *, *, *>,
    private val fragments: Array<out Class<*>>,
    private val kind: Int,
) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragments.any { it.isInstance(fragment) }) {
            coordinator.logger.logDebug("child attached: ${fragment.javaClass.simpleName}", coordinator.javaClass.simpleName)
        }
    }
}
