package scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.layout.WeightedText as LayoutWeightedText

/**
 * A numbered step row in the form the transaction-details help calls it: [process] is the step's
 * text, [lambda] its leading number and [weight] the row's vertical padding in dp; hands on to
 * app.ui.layout.WeightedText.
 */
@Composable
fun WeightedText(process: String, weight: Float, lambda: @Composable () -> Unit) {
    LayoutWeightedText(text = process, leading = lambda, verticalPadding = weight.dp)
}
