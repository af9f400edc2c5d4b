/*
 * Offer item click event that serves as both a rewards event and a rewards list action.
 */
package app.map2

import app.parcel6.ItemModel

data class HandleOfferItemClick(
    val item: ItemModel
) : RewardsEvent, app.rewards2.RewardsListAction
