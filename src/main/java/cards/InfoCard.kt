/*
 * Lays out one information card on a Material 3 Card. A 48dp image sits on the left, followed by a
 * 16dp gap and a column holding a title from a string resource over a body that is resolved from a
 * TextSource. The whole row sits inside a fixed 16dp inset.
 */
package cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.messaging.TextSource
import app.ui3.BodyText
import app.ui3.TitleText

/** A card with the image [imageRes] (described by [contentDescription]) beside a [titleRes] title and a [body]. */
@Composable
fun InfoCard(
    imageRes: Int,
    contentDescription: String?,
    titleRes: Int,
    body: TextSource,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to the outer Card. The inner padding and sizes are
    // fixed, so a caller can set the card's width or outer spacing but not its inset.
    Card(modifier = modifier) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the image as decorative, so Compose leaves it out of
            // accessibility announcements.
            Image(painter = painterResource(imageRes), contentDescription = contentDescription, modifier = Modifier.size(48.dp))
            Spacer(Modifier.width(16.dp))
            Column {
                TitleText(text = stringResource(titleRes))
                // LocalContext.current is handed to resolve, so the body becomes a string at
                // composition time using the hosting screen's Context.
                BodyText(text = body.resolve(LocalContext.current))
            }
        }
    }
}
