/*
 * Two thin wrappers over Material 3 Text. TextHorizontal puts a 16 dp icon and its label in one
 * row, centred vertically with 4 dp between them, while AppText hands its four arguments to Text
 * unchanged.
 */
package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A button label: the optional icon, then the text in [style], side by side. */
@Composable
fun TextHorizontal(style: TextStyle, text: String, @DrawableRes icon: Int?) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // With a null icon the row holds only the text, and spacedBy adds no gap around a single
        // child.
        if (icon != null) {
            // The icon is decorative, so screen readers read only the text. It takes the ambient
            // content colour, so inside a button it follows the label's colour.
            Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp), tint = LocalContentColor.current)
        }
        Text(text = text, style = style)
    }
}

/** Plain text in the given colour and alignment. */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) {
    // Color.Unspecified and a null alignment leave Text's own defaults in force.
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign)
}
