package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.orgsearch.OrganizationSearchAction
import app.onboarding.orgsearch.OrganizationSearchViewState
import com.alleria.models.api.organizations.Organization
import com.alleria.uberprocard.R

/** The list that app.navigation.NavigationLambda kind 3 lays out, one row per item. */
class ItemListState(val items: List<Any?>)

/**
 * The key of the row at an index, for LazyListScope.items(count, key, ...): organizations
 * (kind 3) are keyed by their id, other lists by position.
 */
class ItemKeyLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        3 -> (items[index] as Organization).id
        else -> index
    }
}

/**
 * The row content of LazyListScope.items(count, ...), called with an explicit composer: kind 0 shows
 * the item as one line of text, and a tap reports the item to [onItemClick].
 */
class ItemContentLambda(
    private val items: List<*>,
    private val onItemClick: (Any?) -> Any?,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        val content: @Composable () -> Unit = {
            Text(
                text = item.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * A list item with two captures, called with an explicit composer. Kind 10 is the organization
 * search footer once no more organizations can load: the skip button when the screen offers skip.
 */
class PairContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val state = first as OrganizationSearchViewState
        @Suppress("UNCHECKED_CAST")
        val onEvent = second as (Any?) -> Any?
        val content: @Composable () -> Unit = {
            if (state.showSkip) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    TextButton(onClick = { onEvent(OrganizationSearchAction.Skip) }) {
                        Text(stringResource(R.string.signup_skip))
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
