package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.terms.primer.CardTermsPrimerViewState
import app.ui.buttons.PrimaryButton
import com.alleria.uberprocard.R
import components.TopBar

/**
 * TermsDialog's header: back and close as the view state allows; the primer has no back output,
 * so both leave through [onCloseClicked].
 */
@Composable
fun TermsTopBar(viewState: CardTermsPrimerViewState, onCloseClicked: () -> Unit) {
    TopBar(
        title = "",
        onBackClick = if (viewState.showBack) onCloseClicked else null,
        onCloseClick = if (viewState.showClose) onCloseClicked else null,
    )
}

/** TermsDialog's footer: the continue button. */
@Composable
fun ContinueButton(onContinueClicked: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.continue_text),
        onClick = onContinueClicked,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}
