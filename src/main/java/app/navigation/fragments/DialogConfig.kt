package app.navigation.fragments

import androidx.fragment.app.DialogFragment
import app.coordinator.ScreenInput
import com.alleria.navigation.api.state.NoInput

/**
 * What CoordinatorFragment.navigateToDialog shows: the dialog, and the input put into its
 * arguments under "input_key".
 */
class DialogConfig {
    /**
     * Must be assigned before first read, or lateinit access throws.
     */
    lateinit var dialogFragment: DialogFragment
    var input: ScreenInput = NoInput
}
