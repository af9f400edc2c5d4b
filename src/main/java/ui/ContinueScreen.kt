/*
 * Lays out the account feature list as a scrolling column over a fixed Continue button, reading
 * every text, image and feature row from one DefaultUiState. Links in the body and in the footer
 * both report through onLinkClicked, and the button only calls onContinueClicked, so the caller
 * owns all navigation.
 */
package ui

import accountfeatures.DefaultUiState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui3.LinkifiedText
import com.alleria.uberprocard.R

/**
 * The account feature list: optional header image, title, body copy (HTML; a tapped link's URL goes to
 * [onLinkClicked]), one row per feature, the footer link text when [DefaultUiState.hasDisclosure], and Continue.
 */
@Composable
fun ContinueScreen(
    defaultUiState: DefaultUiState,
    onContinueClicked: () -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    // colorsLambda supplies both the optional header icon and the feature options; it is read once
    // per composition and used twice below.
    val features = defaultUiState.colorsLambda
    Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        // weight(1f) gives this column all the height the button leaves, so long content scrolls
        // while Continue stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // With no header icon, both the image and its spacer are skipped, so the title sits
            // 24dp from the top instead of 24 + 144 + 24 = 192dp.
            features.iconRes?.let { icon ->
                Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.fillMaxWidth().height(144.dp))
                Spacer(modifier = Modifier.height(24.dp))
            }
            Text(text = defaultUiState.title, style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(16.dp))
            LinkifiedText(text = defaultUiState.bodyText, onLinkClick = onLinkClicked)
            Spacer(modifier = Modifier.height(16.dp))
            // Options render in list order as a 24dp icon, a 16dp gap, then the title over the
            // description; an empty list draws no rows.
            features.options.forEach { option ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Image(painter = painterResource(option.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(16.dp))
                    Column {
                        Text(text = stringResource(option.titleRes), style = MaterialTheme.typography.titleSmall)
                        Text(text = stringResource(option.descriptionRes), style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            // The footer link and its 16dp spacer appear only when hasDisclosure is true;
            // otherwise footerLink is not read.
            if (defaultUiState.hasDisclosure) {
                Spacer(modifier = Modifier.height(16.dp))
                LinkifiedText(text = defaultUiState.footerLink, onLinkClick = onLinkClicked)
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
        // The button sits outside the scrolling column, so it stays visible however long the list
        // is.
        PrimaryButton(
            text = stringResource(R.string.continue_text),
            onClick = onContinueClicked,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
