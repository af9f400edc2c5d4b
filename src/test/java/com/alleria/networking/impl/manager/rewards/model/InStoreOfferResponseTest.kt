package com.alleria.networking.impl.manager.rewards.model

import app.parcel6.DetailsKind
import app.parcel6.OfferLink
import offers.MapDisplay
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Rewards: the discount text of an in-store offer (its map pin and list label), by the way the server says
 * to show it. By price, the discount price wins and the full price shows only when the offer asks for it; a flat
 * discount is cents a gallon; a percent drops needless decimals; a missing amount or display gives no text.
 */
class InStoreOfferResponseTest {
    private fun text(
        display: MapDisplay?, price: Int? = null, showFullPrice: Boolean? = null, discountPrice: Int? = null,
        percent: Double? = null, flat: Int? = null,
    ) = InStoreOfferResponse(
        "o1", InStoreOfferResponse.InStoreMerchantResponse(
            "m1", "Gas Co", null, null, null, null, null, RewardsLocationResponse(null, RewardsCoordinatesResponse(40.7, -74.0)), null, null,
        ),
        OfferLink.INSTORE, display, showFullPrice, null, price, discountPrice, percent, flat, null, null, DetailsKind.KARD, null, null,
    ).formatDiscountText()

    @Test
    fun byPriceTheDiscountPriceWinsAndTheFullPriceShowsOnlyWhenAsked() {
        assertEquals("$3.49", text(MapDisplay.PRICE, price = 399, showFullPrice = true, discountPrice = 349))
        assertEquals("$3.99", text(MapDisplay.PRICE, price = 399, showFullPrice = true))
        assertEquals(null, text(MapDisplay.PRICE, price = 399, showFullPrice = false))
        assertEquals(null, text(MapDisplay.PRICE, price = 399))
    }

    @Test
    fun flatAndPercentDiscountsAndMissingAmounts() {
        assertEquals("5¢/gal", text(MapDisplay.FLAT, flat = 5, percent = 10.0))
        assertEquals(null, text(MapDisplay.FLAT, percent = 10.0))
        assertEquals("12.5%", text(MapDisplay.PERCENT, percent = 12.5, flat = 5))
        assertEquals("10%", text(MapDisplay.PERCENT, percent = 10.0))
        assertEquals(null, text(MapDisplay.PERCENT, flat = 5))
        assertEquals(null, text(null, price = 399, showFullPrice = true, percent = 10.0, flat = 5))
    }
}
