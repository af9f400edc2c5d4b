package com.alleria.networking.impl.manager.rewards

import app.networkconfig.MoshiSetup
import app.parcel6.DetailsKind
import com.alleria.networking.impl.adapters.AppMoshi
import com.alleria.networking.impl.manager.rewards.model.InStoreOfferResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsProgramsResponse
import com.alleria.networking.impl.networkfactory.MoshiBuilder
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Rewards: the rewards client reads the offers lists leniently. One offer the app cannot read (a required
 * field missing, a map label it doesn't know) is left out and the others still reach the landing, map and list; an
 * unknown program keeps its offer (the manager drops it later); lists of anything else stay strict.
 */
class SkipInvalidOffersAdapterTest {
    /** The rewards client's Moshi: the app's shared one with the rewards setup step (NetworkFactory's order). */
    private val moshi = AppMoshi.create().newBuilder().also { MoshiSetup(10)(MoshiBuilder(it)) }.build()

    private fun offer(id: String, mapDisplay: String = "FLAT", programType: String = "KARD", merchant: Boolean = true) =
        """{"id":"$id",""" +
            (if (merchant) """"merchant":{"name":"Gas $id","location":{"coordinates":{"latitude":40.7,"longitude":-74.0}}},""" else "") +
            """"type":"INSTORE","map_display":"$mapDisplay","discount_flat":5,"program_type":"$programType"}"""

    private fun offers(vararg items: String): List<InStoreOfferResponse> =
        moshi.adapter<List<InStoreOfferResponse>>(Types.newParameterizedType(List::class.java, InStoreOfferResponse::class.java))
            .fromJson(items.joinToString(",", "[", "]"))!!

    @Test
    fun offersThatCannotBeReadAreLeftOutAndTheRestKeepTheirOrder() {
        val read = offers(
            offer("a"),
            offer("no-merchant", merchant = false),
            offer("odd-label", mapDisplay = "STARS"),
            """"not an offer"""",
            offer("b", mapDisplay = "PERCENT"),
        )
        assertEquals(listOf("a", "b"), read.map { it.id })
        assertEquals("Gas b", read[1].merchant.name)
    }

    @Test
    fun anUnknownProgramFallsBackInsteadOfDroppingTheOffer() {
        val read = offers(offer("a", programType = "NEW_PARTNER"), offer("b"))
        assertEquals(listOf(DetailsKind.UNKNOWN, DetailsKind.KARD), read.map { it.programType })
    }

    @Test(expected = JsonDataException::class)
    fun otherListsStayStrict() {
        moshi.adapter<List<RewardsProgramsResponse.RewardsProgram>>(
            Types.newParameterizedType(List::class.java, RewardsProgramsResponse.RewardsProgram::class.java)
        ).fromJson("""[{"program_type":"KARD"},{}]""")
    }
}
