package app.onboarding.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.fragments.DestinationState
import com.alleria.navigation.api.base.BaseNavigationActivity

/**
 * Pushes the screen that [fill] describes on a [DestinationState] (fragment class, input, animation,
 * cancellable, enabled) with [BaseNavigationActivity.pushFragment]: the fragment is created through
 * the activity's fragment factory and gets the input under "input_key".
 */
fun BaseNavigationActivity.pushDestination(fill: (DestinationState) -> Unit) = pushFragment {
    val destination = DestinationState().also(fill)
    config = destination.config
    cancellable = destination.cancellable
    enabled = destination.enabled
    val fragment: Fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, destination.clazz.name)
    fragment.arguments = bundleOf("input_key" to destination.input)
    fragment
}
