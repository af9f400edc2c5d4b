package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

/** Weights of the list texts: Emphasized marks an amount. */
object TextWeight {
    val Regular: FontWeight = FontWeight.Normal
    val Emphasized: FontWeight = FontWeight.SemiBold
}

/** A list row's main line (title, amount). */
@Composable
fun PrimaryText(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = null) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodyLarge, fontWeight = fontWeight)
}

/** Draws the content at [alpha] (0 hides it while it stays laid out). */
fun Modifier.withAlpha(alpha: Float): Modifier = this.alpha(alpha)

/** An icon from a drawable resource in [tint]. */
@Composable
fun ThemedIcon(@DrawableRes iconRes: Int, tint: Color, modifier: Modifier = Modifier) {
    Icon(painter = painterResource(iconRes), contentDescription = null, tint = tint, modifier = modifier)
}
