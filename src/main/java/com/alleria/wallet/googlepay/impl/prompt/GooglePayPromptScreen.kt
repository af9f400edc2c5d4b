/*
 * Draws the Google Pay prompt as a centred column on a tinted surface, with the title and body in
 * the middle and the add button and the later text button at the bottom. It keeps no state, and
 * both taps go straight to the caller's callbacks.
 */
package com.alleria.wallet.googlepay.impl.prompt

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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.ui.layout.TintedSurface
import app.ui3.BodyText
import app.ui3.HeadlineText
import com.alleria.uberprocard.R

/**
 * Offers to add the new (virtual) card to Google Pay right away, or later from the card screen.
 */
@Composable
internal fun GooglePayPromptScreen(
    onAddLaterClicked: () -> Unit,
    onAddToWalletClicked: () -> Unit,
) {
    TintedSurface {
        // The weighted spacers take all the free height, so Arrangement.Center leaves no spare
        // space to distribute.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // This spacer and the one after the body each have weight 1f, so they split the
            // leftover height equally and keep the text centred between the top and the buttons.
            Spacer(modifier = Modifier.weight(1f))
            HeadlineText(stringResource(R.string.google_pay_prompt_title), textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(12.dp))
            BodyText(stringResource(R.string.google_pay_prompt_body), textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.weight(1f))
            PrimaryButton(
                text = stringResource(R.string.google_pay_prompt_add),
                onClick = onAddToWalletClicked,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Adding later only reports the tap, and where the user goes next is decided by the
            // caller.
            TextButton(onClick = onAddLaterClicked, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.google_pay_prompt_later))
            }
        }
    }
}
