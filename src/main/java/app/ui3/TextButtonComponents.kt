/*
 * Draws a clickable single-line text button with an optional leading cart icon or an optional
 * trailing icon, all in one color. The color comes from a given color resource or the theme's link
 * color, and becomes the disabled color when the button is off. TextButtonComponents forwards
 * calls to the same function. Its TextButton takes the compiled calling form, with a bit mask that
 * picks which arguments fall back to their defaults.
 */
package app.ui3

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
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource as painterRes
import app.theme.AppColors
import app.theme.AppTypography
import com.alleria.uberprocard.R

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
    // An explicit color resource takes precedence over the theme's link color.
    val color = textColorRes?.let { colorResource(it) } ?: AppColors.textLink
    // The Material disabled content color: the text color of the surface at 38%.
    val disabledColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
    // The text, the leading icon and the trailing icon are all painted with this one color, so
    // disabling the button greys all of them together.
    val finalTextColor = if (enabled) color else disabledColor
    Box(
        modifier = modifier
            .heightIn(min = 44.dp)
            .clip(RoundedCornerShape(16))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Clearing the children's semantics makes the button read out only its text; the icons add
        // nothing to it.
        Row(
            modifier = Modifier
                .padding(contentPadding)
                .clearAndSetSemantics { contentDescription = text },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon is always the cart drawable; no parameter chooses another.
            if (showLeadingIcon) {
                Icon(
                    painter = painterRes(R.drawable.image_shopping_cart_outline),
                    contentDescription = null,
                    modifier = Modifier.clearAndSetSemantics { },
                    tint = finalTextColor
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            // Raw text is shown as is; this theme has no separate text form for the buttons, so
            // the other texts are shown as given too.
            Text(
                text = text,
                color = finalTextColor,
                modifier = Modifier.weight(1f, fill = false),
                maxLines = 1,
                style = AppTypography.current.body
            )
            // A leading icon suppresses the trailing one, even when showTrailingIcon is true.
            if (showTrailingIcon && !showLeadingIcon) {
                Spacer(modifier = Modifier.width(6.dp))
                // A custom trailing image is recolored by the SrcIn filter, which keeps its shape
                // and fills it with the text color. When no resource is given, the default right
                // arrow is used instead.
                trailingIconRes?.let {
                    Image(
                        painter = painterRes(it),
                        contentDescription = null,
                        modifier = Modifier
                            .heightIn(min = 20.dp)
                            .clearAndSetSemantics { },
                        colorFilter = BlendModeColorFilter(finalTextColor, BlendMode.SrcIn)
                    )
                } ?: Icon(
                    painter = painterRes(R.drawable.image_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.clearAndSetSemantics { },
                    tint = finalTextColor
                )
            }
        }
    }
}

/** The text buttons under one name, for callers that write `TextButtonComponents.showTextButton(...)`. */
object TextButtonComponents {
    /**
     * This forwards every argument unchanged in the same order, so defaults and behavior match the
     * top-level function.
     */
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
    ) = app.ui3.showTextButton(
        text, onClick, modifier, enabled, contentPadding, textColorRes, showTrailingIcon, showLeadingIcon,
        trailingIconRes, raw
    )

    /**
     * showTextButton in its compiled form, as the merged lambdas call it: the parameters, then the
     * composer, the changed flags and the defaults mask (a set bit takes that parameter's default).
     */
    fun TextButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, contentPadding: PaddingValues?,
        textColorRes: Int?, showTrailingIcon: Boolean, showLeadingIcon: Boolean, trailingIconRes: Int?, raw: Boolean,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        // A set bit means the default is used. For defaults = 4 (bit 2), given(2) is false and
        // modifier becomes Modifier, while every other argument is taken as passed.
        fun given(index: Int) = defaults and (1 shl index) == 0
        // The call runs inside renderComposed with the supplied composer; the changed flags are
        // not passed along.
        app.ui.components.renderComposed(composer) {
            // Bits 0 and 1 are never checked, so text and onClick are always used. A null modifier
            // or contentPadding also falls back to its default even when its bit is clear.
            app.ui3.showTextButton(
                text, { onClick.invoke() },
                if (given(2)) modifier ?: Modifier else Modifier,
                if (given(3)) enabled else true,
                if (given(4)) contentPadding ?: PaddingValues(0.dp) else PaddingValues(0.dp),
                if (given(5)) textColorRes else null,
                if (given(6)) showTrailingIcon else true,
                if (given(7)) showLeadingIcon else false,
                if (given(8)) trailingIconRes else null,
                if (given(9)) raw else false,
            )
        }
    }
}
