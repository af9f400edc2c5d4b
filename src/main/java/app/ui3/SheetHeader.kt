package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A sheet's top bar (WorkplaceSheet passes it as BottomSheetLayout's topBar): [endAction] (e.g. a
 * close button) at the end, and a divider below when [showDivider].
 */
fun sheetHeader(showDivider: Boolean, endAction: @Composable () -> Unit): @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        endAction()
    }
    if (showDivider) {
        HorizontalDivider()
    }
}
