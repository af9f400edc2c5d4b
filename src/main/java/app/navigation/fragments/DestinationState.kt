package app.navigation.fragments

import androidx.fragment.app.Fragment
import app.coordinator.ScreenInput
import com.alleria.navigation.api.state.NoInput

class DestinationState {
    /**
     * Must be set before first read; defaults are not cancellable, enabled and NoInput.
     */
    lateinit var clazz: Class<out Fragment>
    var config: AnimationType? = null
    var cancellable: Boolean = false
    var input: ScreenInput = NoInput
    var enabled: Boolean = true
}
