/*
 * Draws the introduction as one full-height column and hands its three taps to the caller's
 * callbacks; it keeps no state of its own. The terms button passes the URL from a string resource
 * to onLinkClick instead of opening it, so the caller decides how the link is shown.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alleria.uberprocard.R

/**
 * The introduction shown before sign-up: what the card is, a link to its terms (opened through
 * [onLinkClick]), back and continue.
 */
@Composable
fun AppIntroductionScreen(
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // The URL is read during composition because stringResource is composable and cannot be called
    // inside the click lambda.
    val termsUrl = stringResource(R.string.app_intro_terms_url)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .padding(16.dp),
    ) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.back)) }
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.app_intro_title), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.app_intro_body))
        TextButton(onClick = { onLinkClick(termsUrl) }) { Text(stringResource(R.string.app_intro_terms)) }
        // The weighted spacer takes all the free height and pins the continue button to the
        // bottom; this works because the column does not scroll.
        Spacer(Modifier.weight(1f))
        Button(onClick = onContinueClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.upc_landing_sign_up))
        }
    }
}
