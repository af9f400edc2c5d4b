/*
 * Lays out a full-screen explainer: a close button, a headline and three paragraphs at the top,
 * then a primary button and a text link at the bottom. Each tap goes straight to one of the three
 * callbacks.
 */
package learnmore

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui3.BodyText
import app.ui3.HeadlineText
import com.alleria.uberprocard.R
import designsystem.CloseIconButton

/**
 * The cash deposit explainer: how depositing cash at a store works, a button to find a store
 * ([onGetStartedClick]) and a link to the full explanation ([onLearnMoreClick]).
 */
@Composable
fun Content(
    onCloseClick: () -> Unit,
    onGetStartedClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // The 16dp padding wraps the whole column, so the bottom buttons are inset from the screen
    // edges too.
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        CloseIconButton(onClick = onCloseClick)
        HeadlineText(
            stringResource(R.string.cash_deposit_learn_more_title),
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
        )
        BodyText(stringResource(R.string.cash_deposit_learn_more_step_find))
        // 12dp spacers sit only between the paragraphs; after the last one, the weighted spacer
        // takes over.
        Spacer(modifier = Modifier.height(12.dp))
        BodyText(stringResource(R.string.cash_deposit_learn_more_step_pay))
        Spacer(modifier = Modifier.height(12.dp))
        BodyText(stringResource(R.string.cash_deposit_learn_more_step_fee))
        // This spacer takes all the height the other children leave, which pushes both buttons to
        // the bottom; weight is only available inside this Column.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.cash_deposit_learn_more_get_started),
            onClick = onGetStartedClick,
            modifier = Modifier.fillMaxWidth(),
        )
        // The link spans the full width, so its tap area does too.
        TextButton(onClick = onLearnMoreClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.cash_deposit_learn_more_link))
        }
    }
}
