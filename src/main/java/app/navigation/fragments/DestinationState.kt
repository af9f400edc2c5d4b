package app.navigation.fragments

import androidx.fragment.app.Fragment
import app.coordinator.ScreenInput
import com.alleria.navigation.api.state.NoInput

/**
 * What a coordinator shows as its next fragment screen (navigateToFragment): the fragment class, the
 * input handed to it, the animation, and how the back stack is treated. It is also the builder that
 * the navigation lambdas fill (fragmentClass, animationType, addToBackStack, clearBackStack,
 * input/withInput).
 */
class DestinationState {
    /**
     * Must be set before first read; defaults are not cancellable, enabled and NoInput.
     */
    lateinit var clazz: Class<out Fragment>
    var config: AnimationType? = null
    var cancellable: Boolean = false
    var input: ScreenInput = NoInput
    var enabled: Boolean = true

    /** Whether the fragment transaction may be reordered (FragmentTransaction.setReorderingAllowed). */
    var reorderingAllowed: Boolean = true

    /** The fragment class, under the builder's name. */
    var fragmentClass: Class<out Fragment>
        get() = clazz
        set(value) { clazz = value }

    /** The animation, under the builder's name. */
    var animationType: AnimationType?
        get() = config
        set(value) { config = value }

    /** Whether back returns to the screen being replaced, i.e. it goes on the back stack (enabled). */
    var backHandlerEnabled: Boolean
        get() = enabled
        set(value) { enabled = value }

    /** Whether the screen is added to the back stack (enabled). */
    var addToBackStack: Boolean
        get() = enabled
        set(value) { enabled = value }

    /** Whether the back stack is cleared first, the screen becoming the root (cancellable). */
    var clearBackStack: Boolean
        get() = cancellable
        set(value) { cancellable = value }

    /** Whether the screen becomes the root, the back stack cleared first (cancellable). */
    var isRoot: Boolean
        get() = cancellable
        set(value) { cancellable = value }

    /** The animation, under the configurators' name. */
    var animation: AnimationType?
        get() = config
        set(value) { config = value }

    /** Whether the screen takes the place of the one shown, rather than being added above it. */
    var replace: Boolean = false

    /** The input of the screen, under the coordinators' name. */
    var args: ScreenInput
        get() = input
        set(value) { input = value }

    /** Sets the input of the screen. */
    fun input(input: ScreenInput) {
        this.input = input
    }

    /** Sets the input of the screen. */
    fun withInput(input: ScreenInput) {
        this.input = input
    }
}
