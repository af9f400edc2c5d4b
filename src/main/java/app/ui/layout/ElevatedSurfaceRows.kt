package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The rows of an elevated panel in the compiled form the merged composables (app/citysearch
 * ScreenContentLambda, card controls) call: LabeledActionItem's arguments, then the composer, the
 * changed bits and the defaults mask (bit 1 shl i set: argument i not given, its default applies).
 */
object ElevatedSurface {
    /** LabeledActionItem(iconRes, text, onClick, ...); colours come as their packed Long. */
    @Suppress("UNCHECKED_CAST")
    fun actionRow(
        iconRes: Int,
        text: String,
        onClick: () -> Unit,
        modifier: Modifier?,
        subtitle: String?,
        showArrow: Boolean,
        color: Any?,
        verticalPadding: Float,
        textColor: Long,
        fontWeight: FontWeight?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        val row: @Composable () -> Unit = {
            LabeledActionItem(
                iconRes = iconRes,
                text = text,
                onClick = onClick,
                modifier = if (given(3)) modifier ?: Modifier else Modifier,
                subtitle = if (given(4)) subtitle else null,
                showArrow = if (given(5)) showArrow else true,
                color = if (given(6)) (color as? Color ?: (color as? Long)?.let { Color(it.toULong()) }) else null,
                verticalPadding = if (given(7)) verticalPadding.dp else 0.dp,
                textColor = if (given(8)) Color(textColor.toULong()) else AppColors.tertiaryText,
                fontWeight = if (given(9)) fontWeight ?: FontWeight.W600 else FontWeight.W600,
            )
        }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
