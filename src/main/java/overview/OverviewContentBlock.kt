package overview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.map2.LandingStateHolderAction
import androidx.compose.ui.Modifier
import app.map2.ExclusiveOffersSection
import app.map2.LabeledValue
import app.map2.OfferCountRow
import app.map2.OnlineOffersSection
import app.map2.RewardsLandingViewState
import app.map2.StoreMapScreen
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.google.android.gms.maps.model.CameraPosition
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The scrolling content of a screen's overview, as a composable lambda over its column. Kind 25
 * (the rewards landing): the earned balance, the featured offers carousel, the map of nearby
 * offers with their list (when the map is shown), then the online and exclusive offer sections;
 * a section with no offers is left out.
 */
class OverviewContentBlock(
    private val kind: Int,
    private val viewState: RewardsLandingViewState,
    private val onAction: (Any?) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            25 -> landing(composer)
            else -> throw IllegalArgumentException("No overview for kind $kind")
        }
    }

    private fun landing(composer: Composer) {
        val state = viewState
        // The total opens the earned rewards (a guess: nothing else sends the landing's ViewEarnedRewardsClicked).
        val earned: @Composable () -> Unit = {
            Box(Modifier.clickable { onAction(LandingStateHolderAction.ViewEarnedRewards) }) {
                LabeledValue(state.earnedRewardsBalance, Modifier, currentComposer, 0)
            }
        }
        (earned as (Composer, Int) -> Unit).invoke(composer, 0)
        val featured = state.featuredOffers
        if (!featured.isNullOrEmpty()) {
            OfferCountRow(0, composer, Modifier, onAction, featured)
        }
        if (state.showMap) {
            StoreMapScreen(
                !state.isLoading,
                state.nearbyOffers?.filterIsInstance<InStoreOffer>()?.toImmutableList(),
                state.mapItems ?: persistentListOf<Any>(),
                state.hasLocationPermission,
                state.cameraPosition ?: CameraPosition.fromLatLngZoom(state.userLocation, 12f),
                state.userLocation,
                state.isDarkModeEnabled,
                onAction,
                composer,
                0
            )
        }
        val online = state.onlineOffers?.filterIsInstance<OnlineOffer>().orEmpty()
        if (online.isNotEmpty()) {
            OnlineOffersSection(online.toImmutableList(), onAction, composer, 0)
        }
        val exclusive = state.exclusiveOffers?.filterIsInstance<ExclusiveOffer>().orEmpty()
        if (exclusive.isNotEmpty()) {
            ExclusiveOffersSection(exclusive.toImmutableList(), onAction, composer, 0)
        }
    }
}
