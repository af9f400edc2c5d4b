/*
 * Defines two filled buttons that leave colours, size and padding to theme defaults unless the
 * caller supplies them. The icon-and-label button resolves both its drawable and its string from
 * resource ids at composition. The content button passes the caller's row content straight
 * through.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A filled button showing the drawable [iconRes] and then the string [labelRes], [iconSpacing]
 * apart (MapScreen's map action buttons). [width]/[height] fix its size when given.
 */
@Composable
fun IconLabelButton(
    iconRes: Int,
    labelRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color = Color.Unspecified,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
    iconSpacing: Dp = 8.dp,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // Unspecified is compared against so the theme's own container colour is kept; passing it on
    // would replace the theme's colour.
    val colors = if (containerColor == Color.Unspecified) {
        ButtonDefaults.buttonColors()
    } else {
        ButtonDefaults.buttonColors(containerColor = containerColor)
    }
    // An unspecified width or height puts no constraint on that dimension, so the button wraps its
    // content there.
    Button(
        onClick = onClick,
        modifier = modifier.width(width).height(height),
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // No content description, since the label after it names the action.
        Icon(painter = painterResource(iconRes), contentDescription = null)
        // With iconSpacing 0.dp the icon and label touch.
        Spacer(modifier = Modifier.width(iconSpacing))
        Text(text = stringResource(labelRes))
    }
}

/** A filled button with the caller's [content] (MapScreen's optional clear button). */
@Composable
fun ContentButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Always uses the theme's default button colours.
    Button(onClick = onClick, modifier = modifier, contentPadding = contentPadding, content = content)
}
