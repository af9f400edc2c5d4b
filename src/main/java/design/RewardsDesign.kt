package design

import androidx.compose.foundation.gestures.FlingBehavior
import app.map2.composeWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alleria.models.api.rewards.OnlineOffer
import util.PercentFormatter

/** The buttons of the rewards screens, in the compiled form RewardOffersKt calls them. */
object Buttons {
    /** An outlined button showing [text]; a tap calls [onClick]. The other slots keep their defaults. */
    fun SecondaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        p4: Any?,
        p5: Any?,
        p6: Boolean,
        p7: Boolean,
        p8: Any?,
        p9: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = composeWith(composer) {
        OutlinedButton(onClick = onClick, modifier = modifier ?: Modifier) {
            Text(text)
        }
    }
}

/** The carousels of the rewards screens, in compiled form. */
object Carousels {
    /**
     * A row of offers scrolled with [listState] and flung with [flingBehavior]; [content] adds its
     * items. Items are 8dp apart with 16dp at both ends.
     */
    fun OfferCarousel(
        modifier: Modifier?,
        listState: LazyListState,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        flingBehavior: FlingBehavior,
        p6: Boolean,
        p7: Any?,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = composeWith(composer) {
        LazyRow(
            modifier = modifier ?: Modifier,
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            flingBehavior = flingBehavior,
        ) {
            content(this as LazyListScope)
        }
    }
}

/** Where an online offer's card image comes from. */
object OnlineOfferImages {
    /** The offer's logo URL (the only image an online offer carries); the other slots are defaults. */
    fun imageUrl(offer: OnlineOffer, p1: Any?, defaults: Int): String? = offer.logoUrl
}

/** How the rewards screens write a reward. */
object RewardFormatting {
    /** An exclusive offer's reward: its discount percent, e.g. "5%". */
    fun formatReward(percent: Double): String = PercentFormatter.format(percent)
}
