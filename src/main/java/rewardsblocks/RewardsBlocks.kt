package rewardsblocks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import com.alleria.R

/**
 * The rewards landing's constant composable contents (RewardOffersKt's singletons), invoked as
 * composable lambdas. Kind 12: the text shown over the map when no offers are near.
 */
class RewardsContentBlock(private val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            12 -> { { Text(stringResource(R.string.rewards_map_no_offers)) } }
            else -> throw IllegalArgumentException("No content for kind $kind")
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * Semantics of the rewards landing's offer card texts. Kinds 25 (title) and 26 (reward caption):
 * the card itself merges and reads both, so the texts are hidden from accessibility.
 */
class RewardsSemanticsBlock(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            25, 26 -> receiver.invisibleToUser()
            else -> throw IllegalArgumentException("No semantics for kind $kind")
        }
    }
}
