/*
 * Builds the support card shown inside a caller's Column: a header row with a title and a tappable
 * sync icon, a help paragraph, then a stack of elevated option rows. The card holds no state of
 * its own. The caller passes flags that choose the icons and whether the optional row appears.
 * Each tap is forwarded unchanged to the matching callback.
 */
package app.dispatch2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.components.ElevatedSurface
import app.config.PaletteAccess
import app.config.TypographyAccess
import app.theme.currentSteel
import androidx.compose.runtime.currentComposer
import app.ui3.StyledText

/**
 * Because this is a ColumnScope extension, it can only be called from a Column's content lambda,
 * and the Box it emits becomes one child of that column.
 */
@Composable
fun ColumnScope.SupportCardContent(
    showOptional: Boolean,
    useAltOptionalIcon: Boolean,
    onOptionalClick: () -> Unit,
    useAltPrimaryIcon: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onActionClick: () -> Unit
) {
    Box {
        // Vertical padding wraps the whole stack, while horizontal padding is set per child, so
        // the ElevatedSurface rows are not inset by this Column.
        Column(modifier = Modifier.padding(vertical = 16.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left after the 24dp icon, which pushes
                // the icon to the row's end.
                Text(
                    text = stringResource(R.string.get_help_colon),
                    style = TypographyAccess.currentTitleStyle(currentComposer),
                    color = currentSteel(),
                    modifier = Modifier.weight(1f)
                )
                // The icon is the only tap target in the header, and it calls onActionClick.
                Image(
                    painter = painterResource(R.drawable.ic_sync),
                    contentDescription = stringResource(R.string.sync),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onActionClick() }
                )
            }

            StyledText(
                text = stringResource(R.string.get_help),
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // Leaves a 24dp gap between the help text and the first option row.
            Spacer(modifier = Modifier.height(24.dp))

            // When showOptional is false, the live chat row is not emitted at all, so the rows
            // below move up instead of leaving a gap.
            if (showOptional) {
                ElevatedSurface(
                    iconResId = if (useAltOptionalIcon) R.drawable.ic_chat_alt else R.drawable.ic_chat_blue,
                    label = stringResource(R.string.live_chat),
                    onClick = onOptionalClick
                )
            }

            // This row is always shown; useAltPrimaryIcon swaps only its icon, and the label stays
            // the same.
            ElevatedSurface(
                iconResId = if (useAltPrimaryIcon) R.drawable.ic_heart_fill else R.drawable.ic_qrcode,
                label = stringResource(R.string.share_this_app),
                onClick = onPrimaryClick
            )

            // The contact row has a fixed icon and no flag.
            ElevatedSurface(
                iconResId = R.drawable.ic_support,
                label = stringResource(R.string.contact_us),
                onClick = onSecondaryClick
            )
        }
    }
}
