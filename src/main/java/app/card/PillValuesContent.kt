package app.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The row of preset amounts above DecimalPad (shown for exactly three values; ScaledContentBox lays
 * them side by side, or stacked for large fonts). A tap sets the amount to the pill's value through
 * PillValueLambda (its index picks the value); a pill above maxValue is disabled.
 */
@Composable
fun PillValuesContent(
    pillValues: ImmutableList<String>,
    maxValue: Double,
    digits: Int,
    state: MutableState<String>,
    onIsDecimalUsedChange: (Boolean) -> Unit,
    onDecimalPlacesChange: (Int) -> Unit,
    allowDecimal: Boolean,
    onValueChange: (Double) -> Unit
) {
    val values = remember(pillValues) { pillValues.map { it.toDouble().toInt() }.toImmutableList() }
    pillValues.forEachIndexed { index, label ->
        OutlinedButton(
            onClick = {
                PillValueLambda(
                    values,
                    digits,
                    state,
                    onIsDecimalUsedChange,
                    onDecimalPlacesChange,
                    allowDecimal,
                    onValueChange,
                    index
                ).invoke(label)
            },
            enabled = values[index] <= maxValue,
            shape = RoundedCornerShape(50)
        ) {
            Text(text = label)
        }
    }
}
