/*
 * Pairs a bottom sheet dialog fragment with its screen input.
 */
package app.navigation.fragments

import app.coordinator.ScreenInput
import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment
import com.alleria.navigation.api.state.NoInput

class BottomSheetHolder {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dialogFragment: BaseBottomSheetDialogFragment<*, *>
    var input: ScreenInput = NoInput
}
