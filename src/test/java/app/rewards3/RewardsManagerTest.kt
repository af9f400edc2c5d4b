/*
 * RewardsManager is built over a java.lang.reflect.Proxy RewardsService that returns the same
 * Either from every method and ignores the arguments. Each test therefore feeds one answer and
 * checks what the manager makes of it. Because the proxy returns its value at once, a suspend
 * service method completes without suspending, and runBlocking just drives the call.
 */
package app.rewards3

import app.model.UnknownError
import app.parcel6.DetailsKind
import app.parcel6.OfferLink
import app.parcel6.RewardStatus
import app.parcel6.RewardsHistoryType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.rewards.model.DetailedRewardsHistoryStatus
import com.alleria.networking.impl.manager.rewards.model.InStoreOfferResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsCoordinatesResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsHistoryDetailedItemResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsLocationResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsProgramsResponse
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import offers.MapDisplay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Rewards: how RewardsManager turns the rewards service's answers into what the rewards screens show: the
 * history's reward statuses as the user sees them, the in-store offers that can be shown on the map (with their pin
 * text and UTC expiry day), the known programs only, and a failed answer handed on as it came.
 */
class RewardsManagerTest {
    /** A RewardsService whose every call answers [answer]. */
    private fun manager(answer: Either<Any, Any>) = RewardsManager(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RewardsService::class.java)) { _, _, _ -> answer } as RewardsService
    )

    /**
     * Every field is fixed except status, which is the only thing the history test varies.
     */
    private fun reward(status: DetailedRewardsHistoryStatus?) = RewardsHistoryDetailedItemResponse.RewardResponse(
        "2026-01-05", "Shop", "r1", "t1", status, 2500, 125, 5.0, null
    )

    /**
     * The merchant always sits at 40.7, -74.0; only program kind, map display, flat and percent
     * discount and expiry vary.
     */
    private fun offer(kind: DetailsKind, display: MapDisplay?, flat: Int?, percent: Double?, expiry: String?) = InStoreOfferResponse(
        "o1", InStoreOfferResponse.InStoreMerchantResponse(
            "m1", "Gas Co", null, null, null, null, null,
            RewardsLocationResponse(null, RewardsCoordinatesResponse(40.7, -74.0)), null, null
        ),
        OfferLink.INSTORE, display, null, expiry, null, null, percent, flat, null, null, kind, null, null
    )

    @Test fun historyStatusesAreCollapsedToWhatTheUserSees() {
        // One month with four rewards: one of each status and one with none.
        val month = RewardsHistoryDetailedItemResponse(
            "2026-01", RewardsHistoryType.PAID, 125, "2026-02-10",
            listOf(DetailedRewardsHistoryStatus.PROCESSING, DetailedRewardsHistoryStatus.CANCELLED, DetailedRewardsHistoryStatus.PAID, null).map(::reward)
        )
        // The month strings are passed on to the proxy, which ignores them.
        val result = runBlocking { manager(Either.Success(listOf(month))).fetchRewardsHistory("u", "2026-01", "2026-01") }
        val item = ((result as Either.Success).value as List<*>).single() as RewardsHistoryDetailedItem
        assertEquals(YearMonth.of(2026, 1), item.yearMonth)
        assertEquals(LocalDate.of(2026, 2, 10), item.datePaid)
        // PROCESSING shows as PENDING and CANCELLED as WITHDRAWN; PAID stays PAID and a missing
        // status stays null, in the same order.
        assertEquals(listOf(RewardStatus.PENDING, RewardStatus.WITHDRAWN, RewardStatus.PAID, null), item.rewards.map { it.status })
    }

    @Test fun inStoreOffersThatCannotBeShownAreLeftOut() {
        // Only the first offer has a FLAT display, a flat amount and a valid expiry; two of the
        // four are dropped.
        val answer = listOf(
            offer(DetailsKind.KARD, MapDisplay.FLAT, 5, null, "2026-03-01T02:00:00Z"),
            offer(DetailsKind.UNKNOWN, MapDisplay.FLAT, 5, null, null),
            offer(DetailsKind.KARD, null, null, 10.0, null),
            offer(DetailsKind.KARD, null, null, null, "not a date"),
        )
        val result = runBlocking { manager(Either.Success(answer)).fetchInStoreOffers(40.7, -74.0, 10, 20, 0, null) }
        val offers = (result as Either.Success).value.map { it as InStoreOffer }
        assertEquals(2, offers.size)
        // The flat amount 5 with a FLAT display gives the pin text.
        assertEquals("5¢/gal", offers[0].mapPinDisplayString)
        // At 02:00Z the day would be 28 February in any zone more than two hours west of UTC, so 1
        // March shows the expiry is read in UTC.
        assertEquals(LocalDate.of(2026, 3, 1), offers[0].expirationDate)
        assertNull(offers[1].mapPinDisplayString)
        assertNull(offers[1].expirationDate)
    }

    @Test fun unknownProgramsAreDropped() {
        val answer = RewardsProgramsResponse(listOf(DetailsKind.UNKNOWN, DetailsKind.KARD).map { RewardsProgramsResponse.RewardsProgram(it) })
        val result = runBlocking { manager(Either.Success(answer)).fetchRewardsPrograms("u") }
        // UNKNOWN is removed and the order of the rest is kept.
        assertEquals(Either.Success(listOf(DetailsKind.KARD)), result)
    }

    @Test fun failedAnswerIsHandedOnAsItCame() {
        val failure = Either.Failure(UnknownError(IllegalStateException("down"), 500, DialogContent.Error(code = 500)))
        // assertSame checks that the very same Failure instance comes back, not an equal copy.
        assertSame(failure, runBlocking { manager(failure).fetchTotalPoints("u", "2026-01", "2026-02") })
    }
}
