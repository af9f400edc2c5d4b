package navigation

import androidx.fragment.app.Fragment
import app.coordinator.ScreenInput
import com.alleria.navigation.api.configuration.AnimationType

/**
 * What a coordinator shows as its next fragment screen: the fragment class, the input handed to it,
 * the animation, and how the back stack is treated (added to it, or cleared first when the screen
 * becomes the root).
 */
class FragmentNavigationBuilder {
    var fragmentClass: Class<out Fragment>? = null
    var input: ScreenInput? = null
    var animationType: AnimationType? = null
    var addToBackStack: Boolean = true
    var clearBackStack: Boolean = false

    /** Sets the input of the screen. */
    fun input(input: ScreenInput) {
        this.input = input
    }

    /** Sets the input of the screen. */
    fun withInput(input: ScreenInput) {
        this.input = input
    }
}
