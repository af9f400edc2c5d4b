/*
 * Draws a fixed, full-screen waiting page from two string resources and a spinner; it takes no
 * arguments and keeps no state, so its caller decides when it shows and when it goes.
 */
package com.alleria.account.core.impl.upgrade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alleria.account.core.impl.R

/**
 * The overlay the upgrade coordinator shows while the identity check is still running: a spinner
 * over the pending title and the still-checking text.
 */
@Composable
internal fun KycProcessingDialogContent() {
    // Filling the whole size with the theme's surface colour gives the overlay its own background.
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
        // spacedBy with CenterVertically puts 16 dp between the three children and centres them as
        // a group.
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
            // TextAlign.Center is still needed because the column only centres each text's box, so
            // wrapped lines would otherwise start at the leading edge.
            Text(
                text = stringResource(R.string.kyc_pending_title),
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.kyc_processing_description),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
