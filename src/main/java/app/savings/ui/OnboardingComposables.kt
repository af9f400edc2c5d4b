/*
 * Lays out the benefits marketplace intro as one full-screen column: an optional close button at
 * the top end, a title and message, then the get-started button and terms link at the bottom. It
 * keeps no state of its own, and each tap goes straight to the matching callback, so the caller
 * decides what closing, starting or opening the terms does.
 */
package app.savings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alleria.R

/** Intro screens shown before a feature is first used. */
object OnboardingComposables {

    /**
     * The benefits marketplace intro: what the marketplace is, a get-started button ([clickCta])
     * and a link to its terms ([clickTerms]). The close button shows only with [showClose].
     */
    @Composable
    fun OnboardingDialog(
        clickClose: () -> Unit,
        clickCta: () -> Unit,
        showClose: Boolean,
        clickTerms: () -> Unit,
    ) {
        // Children are kept 16dp apart, and the weighted spacers below share out whatever height
        // is left.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // This spacer takes the row's free width and pushes the close button to the end
                // edge; when showClose is false, it is all the row holds.
                Spacer(modifier = Modifier.weight(1f))
                if (showClose) {
                    IconButton(onClick = clickClose) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cd_close))
                    }
                }
            }
            Text(text = stringResource(R.string.galvemex_intro_title), style = MaterialTheme.typography.headlineSmall)
            Text(text = stringResource(R.string.galvemex_intro_message), style = MaterialTheme.typography.bodyMedium)
            // This spacer takes the column's free height, so the title and message stay at the top
            // and the two buttons sit at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Button(onClick = clickCta, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.galvemex_intro_get_started))
            }
            TextButton(onClick = clickTerms, modifier = Modifier.fillMaxWidth()) {
                // The text fills the button's width and is centered, so terms wording that wraps
                // onto more lines stays centered.
                Text(
                    text = stringResource(R.string.galvemex_intro_terms),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
