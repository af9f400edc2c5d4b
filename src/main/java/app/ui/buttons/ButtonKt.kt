package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.branch.flow.MutableLongStateImpl
import app.config.AppTheme
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.Modifier
import graphics.ColorConstants
import graphics.ColorUtils
import graphics.ContentMeasurer
import androidx.compose.foundation.layout.PaddingValues
import material.BorderStroke
import material.Button
import material.ButtonColors
import material.ButtonDefaults
import material.MaterialTheme
import tokens.ButtonDimens

private val initColorUtils = ColorUtils.fromArgb(2384733478L)

@Composable
fun buttonCore(
    text: String,
    textColor: Long,
    shape: ContentMeasurer,
    containerColor: Long,
    disabledContainerColor: Long,
    emphasized: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    label: String?,
    enabled: Boolean,
    brush: Brush,
    border: BorderStroke? = ButtonDefaults.a(2f, 1f, 0f, 12),
    durationMillis: Long
) {
    // Kept in remember so the last accepted click time survives recomposition. Starting at 0 lets
    // the first click through, because the current clock time is far past any realistic
    // durationMillis.
    val lastClickTime = remember { MutableLongStateImpl(0L) }
    val buttonModifier = androidx.compose.foundation.layout.c_2.e(
        androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 48F
    )
    val defaultPadding: PaddingValues = ButtonDefaults.a

    val fallbackColor = ColorConstants.unspecified
    val theme = MaterialTheme.a.current
    // The default colors are built once and cached on the theme, and later calls reuse them
    // instead of recomputing.
    val colors = theme.cachedButtonColors ?: run {
        val dimension = ButtonDimens.dimension
        val defaultContainer = MaterialTheme.c(theme, 26)
        val defaultContent = MaterialTheme.c(theme, ButtonDimens.contentColor)
        // Disabled colors are the theme tokens at 12% alpha for the container and 38% for the
        // content.
        val defaultDisabledContainer = ColorConstants.withAlpha(0.12F, MaterialTheme.c(theme, ButtonDimens.disabledContainerColor))
        val defaultDisabledContent = ColorConstants.withAlpha(0.38F, MaterialTheme.c(theme, ButtonDimens.disabledContentColor))

        ButtonColors(defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent).also { theme.cachedButtonColors = it }
    }
    var l5 = containerColor
    // 16L serves as a "not set" marker. An argument equal to it falls back to the theme default
    // for that color slot.
    if (containerColor == 16L) {
        l5 = colors.a
    }
    var l6 = fallbackColor
    // fallbackColor is checked against the same marker, so when it matches, the content colors
    // come from the theme.
    if (fallbackColor == 16L) {
        l6 = colors.b
    }
    var l7 = disabledContainerColor
    if (disabledContainerColor == 16L) {
        l7 = colors.c
    }
    var l8 = fallbackColor
    if (fallbackColor == 16L) {
        l8 = colors.d
    }
    val buttonColors = ButtonColors(l5, l6, l7, l8)

    val f = 0f
    val padding = PaddingValues(f, f, f, f)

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
        AddCardAction(emphasized, text, textColor, label)
    }

    Button(
        throttledOnClick,
        buttonModifier,
        enabled,
        shape,
        buttonColors,
        border,
        brush,
        padding,
        content
    )
}

@Composable
fun textButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    emphasized: Boolean = false,
    durationMillis: Long = 500L
) {
    val tokens = AppTheme.currentTheme()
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
        true,
        tokens.secondaryBrush,
        null,
        500L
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
    val tokens = AppTheme.currentTheme()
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
    val tokens = AppTheme.currentTheme()
    val buttonTheme = tokens.shape
    val textColor = if (enabled) tokens.defaultLetterSpacing else tokens.highlightColor
    val containerColor = tokens.secondaryColor
    val disabledContainerColor = tokens.cornerRadius
    val brush = if (enabled) tokens.accentBrush else tokens.surfaceBrush
    val f = 0f
    val border = ButtonDefaults.a(f, f, f, 12)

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
