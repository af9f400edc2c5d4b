package shared

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.util.lastNonDialogFragment
import navigation.BottomNavigationHost

/**
 * Hides the host activity's bottom navigation while the top child screen of this fragment is one
 * of [fragmentClasses], and shows it again for any other child (or none). Rechecked on every change
 * of the child back stack; with a host that has no bottom navigation nothing happens.
 */
fun Fragment.addShowHideBottomNavigationBarHandling(vararg fragmentClasses: Class<out Fragment>) {
    val bottomNavigationHost = requireActivity() as? BottomNavigationHost
    val listener = FragmentManager.OnBackStackChangedListener {
        val visibleFragment = lastNonDialogFragment(childFragmentManager.fragments)
        if (visibleFragment != null && fragmentClasses.any { it.isInstance(visibleFragment) }) {
            bottomNavigationHost?.hideBottomNavigation()
        } else {
            bottomNavigationHost?.showBottomNavigation()
        }
    }
    childFragmentManager.addOnBackStackChangedListener(listener)
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) childFragmentManager.removeOnBackStackChangedListener(listener)
    })
}
