/*
 * Lays out an information screen on AppScaffold: a top bar row, a scrolling column with the icon,
 * the header and one row per bullet, and an optional bottom button. Each optional part depends on
 * one nullable argument. The help button depends on its click handler, the remote logo on its URL,
 * and the action button on its text.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.layout.HeaderBar
import coil3.compose.AsyncImage
import com.alleria.uberprocard.R
import kotlinx.collections.immutable.ImmutableList
import scaffold.AppScaffold

/**
 * An information screen: an icon (the image at [logoUrl] when given, with [iconDrawableRes] while
 * it loads), a [header] and a bulleted list of [bulletTexts], and an action button when
 * [actionButtonText] is given. The top bar has a close button and, when
 * [onTopAppBarActionButtonClick] is given, a help button.
 */
@Composable
fun BulletedHeaderContent(
    @DrawableRes iconDrawableRes: Int,
    logoUrl: String?,
    header: String,
    bulletTexts: ImmutableList<String>,
    actionButtonText: String?,
    onActionButtonClick: () -> Unit,
    onTopAppBarActionButtonClick: (() -> Unit)?,
    onCloseClick: () -> Unit,
) {
    AppScaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // HeaderBar takes the width left in the row, so the help button, when shown, sits
                // at the far end. Only the end (close) action is given to HeaderBar.
                HeaderBar(modifier = Modifier.weight(1f), onEndClick = onCloseClick)
                if (onTopAppBarActionButtonClick != null) {
                    // The label comes from a string resource, and a click runs the caller's
                    // top-bar callback.
                    TextButton(onClick = onTopAppBarActionButtonClick) { Text(stringResource(R.string.help)) }
                }
            }
        },
        content = {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
                // The drawable is loaded once and serves three cases: the placeholder while the
                // logo loads, the fallback when loading fails, and the image itself when there is
                // no URL.
                val icon = painterResource(iconDrawableRes)
                if (logoUrl != null) {
                    // The remote logo and the local image are both 64 dp, so the layout keeps its
                    // size whether the logo arrives, fails or was never requested.
                    AsyncImage(logoUrl, contentDescription = null, modifier = Modifier.size(64.dp), placeholder = icon, error = icon)
                } else {
                    Image(icon, contentDescription = null, modifier = Modifier.size(64.dp))
                }
                Spacer(Modifier.height(24.dp))
                Text(header, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(16.dp))
                // Each bullet is a row of a bullet glyph followed by its text. Long text wraps
                // within its own width beside the glyph, never under it. An empty list leaves only
                // the icon and the header.
                bulletTexts.forEach { text ->
                    Row(Modifier.padding(vertical = 6.dp)) {
                        Text("\u2022", modifier = Modifier.padding(end = 12.dp), style = MaterialTheme.typography.bodyLarge)
                        Text(text, style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
        },
        bottomBar = {
            if (actionButtonText != null) {
                // With no action text the bottom bar stays empty, and onActionButtonClick is never
                // called.
                PrimaryButton(text = actionButtonText, onClick = onActionButtonClick, modifier = Modifier.padding(16.dp))
            }
        },
    )
}
