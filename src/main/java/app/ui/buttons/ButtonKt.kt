@file:JvmName("ButtonKt")

package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.config.AppTheme
import app.config.ThemeTokens

/** The packed value of Color.Unspecified: a colour argument equal to it takes the theme default. */
private const val UNSPECIFIED_COLOR = 16L

/**
 * The app's buttons share this core: a full-width, 48dp high Material button in [shape], with
 * [text] in [textColor] (bold when [emphasized]; [label] is read out instead of the text when
 * given), the packed container colours, the theme [border] stroke and [elevation]. A click within
 * [durationMillis] of the last accepted one is dropped.
 */
@Composable
fun buttonCore(
    text: String,
    textColor: Long,
    shape: Shape,
    containerColor: Long,
    disabledContainerColor: Long,
    emphasized: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    label: String?,
    enabled: Boolean,
    border: BorderStroke?,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(2.dp, 1.dp, 0.dp),
    durationMillis: Long
) {
    // Kept in remember so the last accepted click time survives recomposition. Starting at 0 lets
    // the first click through, because the current clock time is far past any realistic
    // durationMillis.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val buttonModifier = modifier.fillMaxWidth().height(48.dp)

    // The default colors come from the Material theme; the content colors always do.
    val colors = ButtonDefaults.buttonColors()
    // An argument equal to the "not set" marker falls back to the theme default for that color
    // slot.
    val buttonColors = ButtonColors(
        containerColor = if (containerColor == UNSPECIFIED_COLOR) colors.containerColor else Color(containerColor.toULong()),
        contentColor = colors.contentColor,
        disabledContainerColor =
            if (disabledContainerColor == UNSPECIFIED_COLOR) colors.disabledContainerColor else Color(disabledContainerColor.toULong()),
        disabledContentColor = colors.disabledContentColor,
    )

    val padding = PaddingValues(0.dp)

    // Ignores clicks that come within durationMillis of the previous one
    val throttledOnClick: () -> Unit = remember(durationMillis, onClick) {
        {
            val now = System.currentTimeMillis()
            // With durationMillis 500, a click at 1000 runs, one at 1300 is dropped (300 < 500)
            // and one at 1500 runs. Dropped clicks do not restart the window, since only an
            // accepted click updates lastClickTime.
            if (now - lastClickTime.longValue >= durationMillis) {
                lastClickTime.longValue = now
                onClick()
            }
        }
    }

    val content: @Composable () -> Unit = {
        ButtonText(emphasized, text, textColor, label)
    }

    Button(
        onClick = throttledOnClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        elevation = elevation,
        border = border,
        contentPadding = padding,
        content = { content() }
    )
}

/** A button's text in the packed [textColor], bold when [emphasized]; [label] replaces it for accessibility. */
@Composable
private fun ButtonText(emphasized: Boolean, text: String, textColor: Long, label: String?) {
    val labelModifier = if (label != null) Modifier.semantics { contentDescription = label } else Modifier
    Text(
        text = text,
        modifier = labelModifier,
        color = Color(textColor.toULong()),
        fontWeight = if (emphasized) FontWeight.Bold else null,
    )
}

/** The theme tokens of the composition (AppTheme.themeKey). */
@Composable
private fun currentTokens(): ThemeTokens = AppTheme.currentTheme(currentComposer)

@Composable
fun textButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    emphasized: Boolean = false,
    durationMillis: Long = 500L
) {
    val tokens = currentTokens()
    val buttonTheme = tokens.shape

    buttonCore(
        text,
        tokens.spacing,
        buttonTheme,
        tokens.dividerColor,
        tokens.cornerRadius,
        emphasized,
        onClick,
        modifier,
        null,
        enabled,
        tokens.secondaryBrush,
        null,
        durationMillis
    )
}

@Composable
fun outlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    enabled: Boolean = true,
    emphasized: Boolean = false,
    durationMillis: Long = 500L
) {
    val tokens = currentTokens()
    val buttonTheme = tokens.shape
    // Text color and brush both depend on enabled, so a disabled button looks different from an
    // enabled one.
    val textColor = if (enabled) tokens.letterSpacing else tokens.highlightColor
    val containerColor = tokens.primaryColor
    val disabledContainerColor = tokens.cornerRadius
    val brush = if (enabled) tokens.primaryBrush else tokens.surfaceBrush

    buttonCore(
        text,
        textColor,
        buttonTheme,
        containerColor,
        disabledContainerColor,
        emphasized,
        onClick,
        modifier,
        label,
        enabled,
        brush,
        null,
        durationMillis
    )
}

@Composable
fun containedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    durationMillis: Long = 500L
) {
    val tokens = currentTokens()
    val buttonTheme = tokens.shape
    val textColor = if (enabled) tokens.defaultLetterSpacing else tokens.highlightColor
    val containerColor = tokens.secondaryColor
    val disabledContainerColor = tokens.cornerRadius
    val brush = if (enabled) tokens.accentBrush else tokens.surfaceBrush
    val f = 0.dp
    val border = ButtonDefaults.buttonElevation(f, f, f)

    buttonCore(
        text,
        textColor,
        buttonTheme,
        containerColor,
        disabledContainerColor,
        false,
        onClick,
        modifier,
        null,
        enabled,
        brush,
        border,
        durationMillis
    )
}

/**
 * The primary (filled) button in the outlined button's shape of arguments: the contained button's
 * colours, with an optional accessibility [label] and [emphasized] text (the auto-contribution save
 * button calls it so).
 */
@Composable
fun primaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    enabled: Boolean = true,
    emphasized: Boolean = false,
    durationMillis: Long = 500L
) {
    val tokens = currentTokens()
    val textColor = if (enabled) tokens.defaultLetterSpacing else tokens.highlightColor
    val brush = if (enabled) tokens.accentBrush else tokens.surfaceBrush
    val f = 0.dp
    buttonCore(
        text,
        textColor,
        tokens.shape,
        tokens.secondaryColor,
        tokens.cornerRadius,
        emphasized,
        onClick,
        modifier,
        label,
        enabled,
        brush,
        ButtonDefaults.buttonElevation(f, f, f),
        durationMillis
    )
}
