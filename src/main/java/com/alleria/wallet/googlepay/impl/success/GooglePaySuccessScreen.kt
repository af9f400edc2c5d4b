/*
 * Draws the confirmation shown after the card is added, as a headline, body text and a full-width
 * continue button. Every string comes from resources. The screen only forwards the tap to
 * continuePressed and keeps no state of its own.
 */
package com.alleria.wallet.googlepay.impl.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.layout.TintedSurface
import app.ui3.BodyText
import app.ui3.HeadlineText
import com.alleria.uberprocard.R

@Composable
internal fun GooglePaySuccessScreen(continuePressed: () -> Unit) {
    // The tinted surface sits behind the whole content column.
    TintedSurface {
        GooglePaySuccessContent(continuePressed)
    }
}

/**
 * The card-added message, centred, with the continue button at the bottom.
 */
@Composable
internal fun GooglePaySuccessContent(continuePressed: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // This spacer and the one after the body both have weight 1f and share the height left
        // over, so the text sits halfway between the top and the button. Because they use up that
        // height, Arrangement.Center has no space left to place.
        Spacer(modifier = Modifier.weight(1f))
        HeadlineText(stringResource(R.string.google_pay_success_title), textAlign = TextAlign.Center)
        // A fixed 12dp gap, unlike the weighted spacers, so it keeps this size on every screen
        // height.
        Spacer(modifier = Modifier.height(12.dp))
        BodyText(stringResource(R.string.google_pay_success_body), textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.weight(1f))
        // Fills the padded width and sits last, so the weighted spacers push it to the bottom.
        PrimaryButton(
            text = stringResource(R.string.google_pay_success_continue),
            onClick = continuePressed,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
