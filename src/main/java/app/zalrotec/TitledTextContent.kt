/*
 * Shows a small row with a 12dp icon and text from a string resource in the hint color, padded 8dp
 * horizontally and 4dp vertically.
 */
package app.zalrotec

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.AppTheme.Companion.hintTextColor
import app.ui2.getStringRes
import androidx.compose.ui.res.painterResource
import app.ui3.HintText

@Composable
internal fun TitledTextContent(
    @DrawableRes iconResId: Int,
    @StringRes textResId: Int,
) {
    Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null content description marks the icon as decorative for accessibility, and the text
        // next to it carries the meaning.
        Image(painterResource(iconResId), contentDescription = null, modifier = Modifier.size(12.dp))
        // Fixed 4dp gap between icon and text.
        Spacer(Modifier.width(4.dp))
        HintText(getStringRes(textResId), color = AppTheme.hintTextColor)
    }
}
