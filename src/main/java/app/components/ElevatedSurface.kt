/*
 * Draws one tappable option of the support card: a rounded, lightly shadowed Surface across the
 * card's width holding an icon, a gap and a label in a vertically centred row.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * One option of the support card (SupportCardContent): the icon [iconResId] and [label] on a raised
 * surface across the card's width; tapping it calls [onClick].
 */
@Composable
fun ElevatedSurface(iconResId: Int, label: String, onClick: () -> Unit) {
    // Padding comes before clickable in the chain, so the outer 16dp by 4dp margin is not part of
    // the touch area; only the surface itself responds to a tap.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        shadowElevation = 2.dp,
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so the label is the only text accessibility
            // services have for the option.
            Image(painter = painterResource(iconResId), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(16.dp))
            Text(text = label)
        }
    }
}
