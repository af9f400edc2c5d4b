package offermap

import androidx.compose.foundation.clickable
import app.map2.composeWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.CaptionText
import app.ui3.TitleText
import com.alleria.models.api.rewards.InStoreOffer
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/** The offers map and offer rows of the rewards landing, in the compiled form RewardOffersKt calls them. */
object OfferMapComponents {
    /**
     * The map of the landing's offers: the camera follows [cameraPositionState], one marker per
     * in-store offer of [items] (a tap hands the offer to [onMarkerClick]), dark colours when
     * [isDarkMode], and [onMapLoaded] once the map has loaded.
     */
    fun ComposeBlackjackActions(
        cameraPositionState: CameraPositionState,
        items: List<*>,
        onMarkerClick: (Any?) -> Unit,
        isDarkMode: Boolean,
        modifier: Modifier?,
        p5: Any?,
        properties: MapProperties,
        uiSettings: MapUiSettings,
        p8: Any?,
        p9: Any?,
        onMapLoaded: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) = composeWith(composer) {
        GoogleMap(
            modifier = modifier ?: Modifier,
            cameraPositionState = cameraPositionState,
            properties = properties,
            uiSettings = uiSettings,
            mapColorScheme = if (isDarkMode) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT,
            onMapLoaded = onMapLoaded,
        ) {
            items.filterIsInstance<InStoreOffer>().forEach { offer ->
                val markerState = remember(offer) { MarkerState(LatLng(offer.latitude, offer.longitude)) }
                Marker(state = markerState, title = offer.merchantName, onClick = {
                    onMarkerClick(offer)
                    true
                })
            }
        }
    }

    /** A row of an in-store offer: its merchant and discount; a tap hands the offer to [onClick]. */
    fun OfferRow(
        offer: InStoreOffer,
        modifier: Modifier?,
        showDistance: Boolean,
        location: LatLng?,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = composeWith(composer) {
        Column(
            (modifier ?: Modifier)
                .fillMaxWidth()
                .heightIn(min = 64.dp)
                .clickable { onClick(offer) }
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            TitleText(text = offer.merchantName)
            CaptionText(text = offer.discountText)
        }
    }
}
