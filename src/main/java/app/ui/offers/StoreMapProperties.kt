package app.ui.offers

import androidx.annotation.DrawableRes
import app.parcel6.DetailsKind
import app.sorting.OfferLabel

/**
 * How an offer's logo is drawn (StoreMap): [size] in dp, the image to load ([imageData], e.g. the
 * logo URL), the drawable shown while it loads or when it fails ([placeholderRes]), an optional
 * [badge] over its corner, and the rewards program ([provider]) whose image loader fetches it.
 */
data class StoreMapProperties(
    val size: Float,
    val imageData: Any?,
    @DrawableRes val placeholderRes: Int,
    val badge: OfferLabel?,
    val provider: DetailsKind,
)
