package rewardsparts

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.map2.RewardsLandingViewState
import app.ui3.HeadlineText
import com.alleria.R

/**
 * Parts of the rewards landing drawn as composable lambdas. Kind 6: the top bar's title, the
 * screen's name (it shares the content's scroll state).
 */
class RewardsPartBlock(
    private val kind: Int,
    private val scrollState: ScrollState,
    private val viewState: RewardsLandingViewState
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            6 -> { { HeadlineText(text = stringResource(R.string.rewards_landing_title)) } }
            else -> throw IllegalArgumentException("No part for kind $kind")
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
