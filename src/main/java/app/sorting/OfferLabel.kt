package app.sorting

import androidx.annotation.DrawableRes

/**
 * The small badge drawn over a corner of an offer's logo: an outer circle of [outerSize] dp, an
 * inner circle of [innerSize] dp, and the icon [iconRes] drawn at [iconSize] dp in the middle.
 */
data class OfferLabel(
    val outerSize: Float,
    val innerSize: Float,
    val iconSize: Float,
    @DrawableRes val iconRes: Int,
)
