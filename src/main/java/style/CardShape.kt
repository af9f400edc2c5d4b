package style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Corner shape of the app's cards. */
val cardShape = RoundedCornerShape(12.dp)
