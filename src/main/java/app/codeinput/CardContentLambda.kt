/*
 * Lays out a card body as a row: a 24 dp selection toggle, a 16 dp gap, then the label, with 16 dp
 * padding around the row. The enabled flag both disables the toggle and, when false, adds a muted
 * background.
 */
package app.codeinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox as SelectionToggle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.thenIf
import app.ui3.AppText

/**
 * Card content: a row with a selection toggle followed by its label.
 */
class CardContentLambda(
    @JvmField val enabled: Boolean,
    @JvmField val checked: Boolean,
    @JvmField val onCheckedChange: Function1<*, *>,
    @JvmField val label: String,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Runs as the card's content lambda. cardScope is not used, and the incoming changed mask is
     * dropped, so the inner lambda always gets 0.
     */
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            val spacing = 16.dp
            // Disabled cards get the muted background
            val rowModifier = Modifier.padding(spacing).thenIf(!enabled, Modifier.background(AppColors.divider))
            Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // onCheckedChange is stored untyped, so this cast is unchecked. A callback that
                // expects another argument type only fails when the toggle calls it with a
                // Boolean.
                @Suppress("UNCHECKED_CAST")
                val callback = this@CardContentLambda.onCheckedChange as (Boolean) -> Unit
                SelectionToggle(checked = checked, onCheckedChange = callback, modifier = Modifier.size(24.dp), enabled = enabled)
                Spacer(Modifier.width(spacing))
                AppText(label, textAlign = TextAlign.Start)
            }
        }
        // At runtime a @Composable () -> Unit takes a Composer and a changed mask, and this cast
        // relies on that.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
