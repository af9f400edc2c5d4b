package app.ui.offers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.sorting.OfferLabel
import app.theme.AppColors
import coil3.compose.AsyncImage

/**
 * An offer's round logo (ported from the compiled composable): a circle of [StoreMapProperties.size]
 * dp with [border] (1dp in the divider colour when not given) on the surface colour. The image of
 * [StoreMapProperties.imageData] fills the circle once loaded; while it loads, or when there is
 * none, the placeholder drawable is shown inset by [fallbackPadding]. The badge, when set, sits
 * over the bottom-end corner.
 */
@Composable
fun StoreMap(
    properties: StoreMapProperties,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    fallbackPadding: PaddingValues = PaddingValues(0.dp),
) {
    val resolvedBorder = border ?: BorderStroke(1.dp, AppColors.divider)
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .size(properties.size.dp)
                .clip(CircleShape)
                .border(resolvedBorder, CircleShape)
                .background(AppColors.surface),
        ) {
            val placeholder = painterResource(properties.placeholderRes)
            val url = properties.imageData as? String
            if (url == null) {
                Image(placeholder, null, Modifier.fillMaxSize().padding(fallbackPadding))
            } else {
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = placeholder,
                    error = placeholder,
                )
            }
        }
        properties.badge?.let { badge ->
            BannerHeader(badge, Modifier.align(Alignment.BottomEnd))
        }
    }
}

/**
 * The badge over an offer logo: an outer circle of [OfferLabel.outerSize] dp in the surface
 * colour, an inner bordered circle of [OfferLabel.innerSize] dp, and the icon centred at
 * [OfferLabel.iconSize] dp.
 */
@Composable
fun BannerHeader(label: OfferLabel, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(label.outerSize.dp)
            .clip(CircleShape)
            .background(AppColors.surface),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(label.innerSize.dp)
                .clip(CircleShape)
                .border(1.dp, AppColors.divider, CircleShape),
        )
        Image(painterResource(label.iconRes), null, Modifier.size(label.iconSize.dp))
    }
}
