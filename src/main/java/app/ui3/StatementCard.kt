package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** A lazy list of rows (the account tab, rewards lists): [content] adds its items. */
@Composable
fun StatementCard(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(modifier = modifier, verticalArrangement = verticalArrangement, content = content)
}

/**
 * The card form of a statement entry (the earned rewards breakdown): the history icon, a label
 * and a chevron on a card; a tap calls [onClick].
 */
@Composable
fun StatementCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    androidx.compose.material3.Card(
        onClick = onClick,
        modifier = modifier.padding(horizontal = 16.dp),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp),
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            app.ui.icons.AppIcon(com.alleria.R.drawable.ic_rewards_history)
            TitleText(
                text = androidx.compose.ui.res.stringResource(com.alleria.R.string.rewards_earned_breakdown_card),
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            )
            app.ui.icons.ChevronIcon()
        }
    }
}
