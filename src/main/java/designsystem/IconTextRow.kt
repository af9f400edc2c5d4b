/*
 * Lays out one icon-and-text line, centred vertically with an 8 dp gap. The icon's size comes only
 * from the caller's iconModifier.
 */
package designsystem

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * One detail row (caller: app/ui3/TransactionDetailsContent): the icon [iconRes], sized by
 * [iconModifier], then [text].
 */
@Composable
fun IconTextRow(
    iconRes: Int,
    text: String,
    iconModifier: Modifier = Modifier,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text beside it.
        Icon(painter = painterResource(id = iconRes), contentDescription = null, modifier = iconModifier)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text)
    }
}
