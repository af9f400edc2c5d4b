package app.rewards2

import android.os.Parcelable

/** One row of the rewards list: an offer, or the placeholder shown when a search finds nothing. */
sealed interface ListItem

/** A row for [offer] (an app.parcel6.ItemModel: in-store, online or exclusive offer). */
data class OfferItem(val offer: Parcelable) : ListItem

/** The "nothing found" row of a search with no results. */
data object PlaceholderItem : ListItem
