package indicator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.theme.AppColors

/** The trailing mark of a highlighted (eligible) card: a check in the success colour. */
@Composable
fun EligibleIndicator(modifier: Modifier = Modifier) {
    Icon(
        imageVector = Icons.Filled.CheckCircle,
        contentDescription = null,
        modifier = modifier.size(20.dp),
        tint = AppColors.current.success,
    )
}
