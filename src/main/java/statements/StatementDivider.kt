package statements

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The leading pieces of an info or statement row. */
object StatementDivider {
    /** The row's 24dp icon, tinted with the current content colour; decorative. */
    @Composable
    fun Icon(iconResId: Int, modifier: Modifier = Modifier) {
        Icon(painter = painterResource(iconResId), contentDescription = null, modifier = modifier.size(24.dp))
    }
}
