package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.layout.TintedSurface
import app.passcode3.LocationPasscodeViewState

/*
 * Renders the passcode view state inside a tinted surface.
 */
abstract class ViewStateContainer {
    companion object {
    const val DEFAULT_CONTENT_PADDING = 0
    const val DEFAULT_ERROR_PADDING = 0

        @JvmStatic
        @Composable
        fun renderViewState(
            viewState: LocationPasscodeViewState,
            actionHandler: (PasscodeViewAction) -> Unit,
        ) {
            // The state is remembered so it survives recomposition, and the same instance is
            // handed to PasscodeViewContent.
            val controllerId = remember { mutableStateOf("") }
        TintedSurface {
               PasscodeViewContent(viewState, actionHandler, controllerId)
        }

            }

    }
}
