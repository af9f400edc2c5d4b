package app.ui2

import androidx.compose.runtime.Composable
import app.ui.layout.TintedSurface
import app.passcode3.LocationPasscodeScreen
import app.passcode3.LocationPasscodeViewState
import app.passcode3.PasscodeAction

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
            actionHandler: (PasscodeAction) -> Unit,
        ) {
            // The passcode screen remembers the typed passcode itself, so it survives
            // recomposition.
        TintedSurface {
               LocationPasscodeScreen(viewState, actionHandler)
        }

            }

    }
}
