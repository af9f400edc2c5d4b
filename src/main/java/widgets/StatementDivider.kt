package widgets

import androidx.compose.foundation.layout.height
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The thin vertical rule that closes a row of a card, after its text. */
@Composable
fun StatementDivider(modifier: Modifier = Modifier) {
    VerticalDivider(modifier = modifier.height(24.dp))
}
