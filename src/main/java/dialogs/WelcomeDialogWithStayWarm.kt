/*
 * Draws a full-screen centred column with the title, the name when it isn't blank, and a
 * full-width continue button. The column is kept clear of system bars and cutouts.
 */
package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alleria.uberprocard.R

/**
 * The welcome screen shown once the user is signed in: [title] with the user's [name] under it,
 * and a button that goes on ([onContinue]).
 */
@Composable
fun WelcomeDialogWithStayWarm(title: String, name: String, onContinue: () -> Unit) {
    // safeDrawingPadding comes before the 24 dp padding, so the margin is measured from the inset
    // edge, not from the screen edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(title, fontSize = 28.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // A blank name, such as spaces only, drops both the name and its 8 dp spacer, so the title
        // sits 32 dp above the button.
        if (name.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(name, fontSize = 20.sp, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.height(32.dp))
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
            // The label comes from string resources, while the title and name come from the
            // caller.
            Text(stringResource(R.string.welcome_continue))
        }
    }
}
