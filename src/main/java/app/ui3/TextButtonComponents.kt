package app.ui3

import F5.AppColors
import F5.AppPalette
import F5.AppTypography
import F5.current
import F5.getDisabledColor
import N7.formatAlternate
import N7.formatDefault
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.ui2.FilteredImage
import app.ui2.getQuantityColor
import androidx.compose.ui.res.painterResource as painterRes
import app.ui2.withColor
import app.ui.interaction.clickableBounds
import w0.PainterImage

@Composable
fun showTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textColorRes: Int? = null,
    showTrailingIcon: Boolean = true,
    showLeadingIcon: Boolean = false,
    trailingIconRes: Int? = null,
    raw: Boolean = false
) {
    val colors = AppColors.current
    // An explicit color resource takes precedence over the theme text color.
    val color = textColorRes?.let { getQuantityColor(it) } ?: colors.textColor
    val disabledColor = AppPalette.getDisabledColor()
    // When disabled, the text and every icon use the palette's disabled color.
    val finalTextColor = if (enabled) color else disabledColor
    // The 44dp minimum height keeps a usable tap target even with zero content padding. Clicks are
    // ignored while disabled.
    Box(
        modifier = modifier
            .heightIn(min = 44.dp)
            .clickableBounds(enabled = enabled, shape = RoundedCornerShape(16), onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Semantics are cleared so the whole button is announced only as its text. A weight with
        // fill = false lets long single-line text shrink rather than push the icons out.
        Row(
            modifier = Modifier
                .padding(contentPadding)
                .withColor(finalTextColor)
                .clearAndSetSemantics { contentDescription = text },
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showLeadingIcon) {
                PainterImage(
                    source = painterRes(R.drawable.image_shopping_cart_outline),
                    contentDescription = null,
                    modifier = Modifier.clearAndSetSemantics { },
                    tint = finalTextColor
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            // Raw text is shown as is, otherwise it is formatted according to the theme
            com.google.android.gms.internal.measurement.a(
                text = if (raw) text else if (colors.useAlternateTextFormat) formatAlternate(text) else formatDefault(text),
                color = finalTextColor,
                modifier = Modifier.weight(1f, fill = false),
                maxLines = 1,
                style = AppTypography.current.body
            )
            // A leading icon suppresses the trailing one, so at most one icon is shown.
            if (showTrailingIcon && !showLeadingIcon) {
                Spacer(modifier = Modifier.width(6.dp))
                trailingIconRes?.let {
                    // A custom trailing icon is recolored with SrcIn, which keeps its shape but
                    // paints it in the text color. Without one, the default arrow is drawn.
                    FilteredImage(
                        painter = painterRes(it),
                        contentDescription = null,
                        modifier = Modifier
                            .heightIn(min = 20.dp)
                            .clearAndSetSemantics { },
                        colorFilter = BlendModeColorFilter(finalTextColor, BlendMode.SrcIn)
                    )
                } ?: PainterImage(
                    source = painterRes(R.drawable.image_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.clearAndSetSemantics { },
                    tint = finalTextColor
                )
            }
        }
    }
}
