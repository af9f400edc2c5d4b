package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.confirmation.BackClicked
import app.confirmation.CloseClicked
import app.confirmation.ConfirmationAction
import app.confirmation.EwaConfirmationViewState
import app.confirmation.SwipeConfirmed
import app.coordinator.ViewState
import app.ui.buttons.PrimaryButton
import app.ui.layout.HeaderBar
import app.ui.layout.ScreenScaffold
import com.alleria.uberprocard.R

/**
 * The pay advance confirmation: the amount, the pay back date (and a note when the advance comes
 * from the backup balance), and the confirm button (SwipeConfirmed). The header has back and close.
 * A spinner stands in while loading; the overlay covers the screen while the advance is submitted.
 * [state] must be an EwaConfirmationViewState.
 */
@Composable
internal fun EwaConfirmationScreen(state: ViewState, onAction: (ConfirmationAction) -> Unit) {
    val viewState = state as EwaConfirmationViewState
    ScreenScaffold(
        topBar = {
            HeaderBar(
                modifier = Modifier.fillMaxWidth(),
                onStartClick = { onAction(BackClicked) },
                onEndClick = { onAction(CloseClicked) },
            )
        },
        isLoading = viewState.isOverlayLoading,
        content = {
            if (viewState.isLoading) {
                Box(Modifier.fillMaxWidth().padding(48.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                ConfirmationComposables.EwaConfirmationSummary(
                    isUsingBackupBalance = viewState.isUsingBackupBalance,
                    amount = viewState.amount,
                    payBackDate = viewState.payBackDate.resolve(LocalContext.current),
                    onAction = onAction,
                )
            }
        },
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.ewa_confirmation_confirm),
                onClick = { onAction(SwipeConfirmed) },
                modifier = Modifier.padding(16.dp),
                enabled = !viewState.isLoading,
                isLoading = viewState.isOverlayLoading,
            )
        },
    )
}
