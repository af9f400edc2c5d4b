/*
 * Draws one of several small UI fragments from an optional text and an integer kind. It does this
 * through a composable function object whose invoke switches on that kind. Kinds 0 to 2 place the
 * text in link or hint layouts, and kind 3 shows a resource hint above an icon text. Kind 4 draws
 * a four-box code display, and any other kind draws a single-line label that shrinks until it
 * fits. Colours and the label style are read from the theme through the private PaletteAccess and
 * TypographyAccess objects on each composition. Code box sizes come from DigitInputField extension
 * properties converted to dp.
 */
package app.jalrotor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.codeinput.DigitInputField
import app.icons.TrailingIcon
import app.ui3.HintText
import app.ui3.IconText
import app.ui3.LinkText
import app.ui3.PlaceholderText

/**
 * Text and kind are fixed per instance, so every recomposition of the same instance renders the
 * same fragment type.
 */
class ContentLambda(val text: String?, val kind: Int) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(scope: Any) {
        // Any value outside 0 to 4, negatives included, falls through to the shrinking label
        // branch.
        when (kind) {

            0 -> LinkText(text.orEmpty(), Modifier.padding(8.dp))

            1 -> HintText(text.orEmpty(), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))

            2 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HintText(text.orEmpty(), Modifier.padding(start = 12.dp), PaletteAccess.contentColor)
                TrailingIcon(tint = PaletteAccess.contentColor)
            }

            // Unlike kinds 0 to 2, which show an empty string through orEmpty, this kind renders
            // nothing at all when text is null.
            3 -> if (text != null) {
                Column(modifier = Modifier.fillMaxWidth().padding(top = 64.dp)) {
                    HintText(stringResource(2131886687), Modifier.padding(horizontal = 16.dp))
                    IconText(text, Modifier.padding(horizontal = 16.dp))
                }
            }

            // Four code boxes; a box holding a digit is highlighted and glows.
            4 -> Row(
                modifier = Modifier.size(
                    (DigitInputField.boxWidth + DigitInputField.boxSpacing) * 4,
                    DigitInputField.boxHeight,
                ),
                horizontalArrangement = Arrangement.spacedBy(DigitInputField.boxSpacing),
            ) {
                // The row is sized for four widths plus four spacings, one spacing more than the
                // three gaps between boxes. With a width of 48 and a spacing of 8 the row is
                // 224dp, while the boxes and gaps fill 216dp.
                for (index in 0 until 4) {
                    // A text shorter than four characters leaves the trailing boxes empty, so "12"
                    // gives "1", "2", "", "". Characters past the fourth are not shown. This
                    // branch expects non-null text.
                    val digit = text!!.getOrNull(index)?.toString() ?: ""

                    // An empty box uses the surface fill with an outline border. A filled box uses
                    // the highlight fill with a surface-coloured border.
                    val (background, border, filled) = if (digit.isEmpty()) {
                        Triple(PaletteAccess.surface, PaletteAccess.outline, false)
                    } else {
                        Triple(PaletteAccess.surfaceHighlight, PaletteAccess.surface, true)
                    }

                    Box(
                        modifier = Modifier.size(DigitInputField.boxWidth, DigitInputField.boxHeight),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The shadow box is drawn first so the accent glow sits behind the visible
                        // box. Only boxes holding a digit get it.
                        if (filled) {
                            Box(
                                Modifier
                                    .size(DigitInputField.boxWidth, DigitInputField.boxHeight)
                                    .shadow(
                                        elevation = 16.dp,
                                        shape = DigitInputField.fieldShape,
                                        ambientColor = PaletteAccess.accent,
                                        spotColor = PaletteAccess.accent,
                                    )
                            )
                        }

                        // This box is drawn over the shadow, and its shape matches the shadow's
                        // shape so the glow follows its edge.
                        Box(
                            modifier = Modifier
                                .size(DigitInputField.boxWidth, DigitInputField.boxHeight)
                                .background(background, DigitInputField.fieldShape)
                                .border(1.dp, border, DigitInputField.fieldShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            PlaceholderText(digit, Modifier, PaletteAccess.contentColor)
                        }
                    }
                }
            }

            // Single-line button label that shrinks to fit, up to 28.sp.
            else -> {
                // The colour is read here in composition because the color lambda below is not
                // composable.
                val textColor = PaletteAccess.accent
                // Compose 1.7 has no BasicText autoSize: the size starts at 28.sp and steps down
                // while the line overflows.
                var fontSize by remember(text) { mutableStateOf(28.sp) }
                // Each overflowing layout multiplies the size by 0.9, which changes state and lays
                // the text out again: 28, 25.2, 22.68 and so on. The 8 check runs before the
                // multiply, so the last step can land just under 8. remember(text) resets the size
                // to 28 when the text changes.
                BasicText(
                    text = text!!,
                    style = TypographyAccess.buttonText.copy(fontSize = fontSize),
                    maxLines = 1,
                    color = { textColor },
                    onTextLayout = { if (it.hasVisualOverflow && fontSize.value > 8f) fontSize *= 0.9f },
                )
            }
        }
    }
}

/** The palette roles this file names, handing on to the theme's colours (app.theme). */
private object PaletteAccess {
    /**
     * Each getter is composable and calls the theme on every read, so colours follow the current
     * theme.
     */
    val accent: Color @Composable get() = app.theme.currentAccent()
    val contentColor: Color @Composable get() = app.theme.currentDarkGray()
    val outline: Color @Composable get() = app.theme.currentOutline()
    val surface: Color @Composable get() = app.theme.currentSurface()
    val surfaceHighlight: Color @Composable get() = app.theme.currentMist()
}

/** The button label style (the theme's label style). */
private object TypographyAccess {
    /**
     * The label branch only overrides fontSize on this style through copy.
     */
    val buttonText: TextStyle @Composable get() = app.theme.AppTypography.label
}

/** The code boxes' size and spacing in dp (DigitInputField holds them as plain numbers). */
private val DigitInputField.boxWidth: Dp get() = fieldWidth.dp
/**
 * Each property turns DigitInputField's plain number into dp; boxWidth on the line above works the
 * same way.
 */
private val DigitInputField.boxHeight: Dp get() = fieldHeight.dp
private val DigitInputField.boxSpacing: Dp get() = fieldSpacing.dp
