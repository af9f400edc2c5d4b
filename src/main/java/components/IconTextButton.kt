/*
 * Draws an outlined button holding an 18dp icon, a gap and a text, swapping only its colours when
 * toggled.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A button showing the icon [iconRes] before [text]. While [isToggled] it is drawn filled with
 * the secondary container colour, otherwise outlined.
 */
@Composable
fun IconTextButton(
    text: String,
    @DrawableRes iconRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    isToggled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Only the colours change with isToggled; OutlinedButton keeps its border, so a toggled button
    // is filled and still outlined.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = if (isToggled) ButtonDefaults.filledTonalButtonColors() else ButtonDefaults.outlinedButtonColors(),
    ) {
        // No content description, since the text next to the icon labels the button.
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
