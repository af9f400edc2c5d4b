package zalrotec

import androidx.compose.runtime.Composable
import app.coordinator.ViewState
import app.zalrotec.ScreenContent
import app.zalrotec.ZalroTecAction
import app.zalrotec.ZalroTecViewState

/**
 * The ATM locator screen as ZalroTecFragment shows it: its view model's state ([uiState], a
 * ZalroTecViewState) and the handler for the screen's actions ([onNavigation]).
 */
@Composable
fun ZalroTecScreen(uiState: ViewState, onNavigation: (ZalroTecAction) -> Unit) {
    ScreenContent(uiState as ZalroTecViewState, onNavigation)
}
