package app.ui3

import androidx.compose.runtime.Composable
import app.coordinator.ViewState
import app.setpin.SetPinViewState
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment

/** What the set-PIN screen sends to SetPinViewModel.sendAction (SetPinFragment passes it as dispatch). */
typealias SetPinAction = app.setpin.ViewAction

/**
 * The set-PIN screen under the name SetPinFragment and ComposableDispatcher (kind 11) call; it hands on
 * to the top-level ViewStateContent of SetPinScreens.kt. [uiModel] is the view model's state, a SetPinViewState.
 */
object SetPinScreens {
    @JvmStatic
    @Composable
    fun ViewStateContent(uiModel: ViewState, dispatch: (SetPinAction) -> Unit, webViewInterface: SetPinFragment?) {
        app.ui3.ViewStateContent(uiModel as SetPinViewState, dispatch, webViewInterface)
    }
}
