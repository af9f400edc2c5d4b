/*
 * Runs CardArrivalDateProvider against a WalletAccountRepository built with
 * java.lang.reflect.Proxy. That proxy allows only getShippingInfo and fails the test on any other
 * call. The default locale is forced to US around each test, because the expected date text uses
 * English day and month names. Only the cards' id, state, physical flag and creation time vary.
 */
package wallet.card

import account.model.CardTier
import account.model.CustomerType
import app.model.UnknownError
import app.suspend.WalletAccountRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.BankPartner
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.networking.api.models.Either
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * Card activation from wallet home: the arrival date the activation screen gives for a mailed card. It is
 * the mailed card's (the unactivated physical one's) order day plus the last day of a first card's shipping range in business days;
 * without such a card, or when the shipping times can't be read, there is no date.
 */
class CardArrivalDateProviderTest {
    private val locale = Locale.getDefault()

    @Before fun usLocale() = Locale.setDefault(Locale.US)

    @After fun restoreLocale() = Locale.setDefault(locale)

    /**
     * The first card ships in 5–7 business days and a reissue in 10–14. The expected date uses the
     * first range's end, 7; note that end comes before start in these constructors.
     */
    private val shipping = ShippingInfo(
        ShippingInfo.Initial(false, ShippingInfo.ShippingTimeBusinessDayRange(end = 7, start = 5)),
        ShippingInfo.Reissue(false, ShippingInfo.ShippingTimeBusinessDayRange(end = 14, start = 10)),
    )

    private fun card(id: String, state: CardState, physical: Boolean, created: String?) =
        Card(id, null, "token", "4242", false, state, physical, "SHIPPED", null, created?.let(ZonedDateTime::parse), CustomerType.CONSUMER)

    private fun account(vararg cards: Card) = CardAccount(
        ach = null, availableBalanceInCents = null, balanceInDollars = BigDecimal.ZERO, currencyCode = "USD",
        currentBalance = null, reasonCode = null, billingAddress = Address("1 Main St", null, "Austin", "TX", "78701"),
        cards = cards.toList(), walletState = null, lastModifiedTime = ZonedDateTime.parse("2026-01-05T10:00:00Z"),
        status = "ACTIVE", statusMessage = null, walletAccountType = CardTier.STANDARD,
        bankInfo = BankPartner(Address("2 Bank Rd", null, "Dallas", "TX", "75201"), "Bank"),
        programShortCode = "upc", disputeBalanceInCents = 0, isRestricted = false,
    )

    /** The estimate for [account] when the shipping times call answers [answer] (or throws it). */
    private fun estimate(account: CardAccount, answer: Any = Either.Success(shipping)): String? {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WalletAccountRepository::class.java)) { _, method, _ ->
            check(method.name == "getShippingInfo") { "unexpected call ${method.name}" }
            // This is the proxy's handler. A RuntimeException answer is thrown from the call; any
            // other answer is returned directly, which a suspend method called through the proxy
            // treats as an immediate result.
            if (answer is RuntimeException) throw answer else answer
        } as WalletAccountRepository
        return runBlocking { CardArrivalDateProvider(repository).estimateArrivalDate(account) }
    }

    @Test
    fun theMailedCardsOrderDayPlusTheLastShippingDay() {
        // Only "mailed" is both UNACTIVATED and physical, so the virtual and terminated cards are
        // passed over. Its order day is Monday 5 Jan 2026; the offset still leaves it on the 5th
        // in UTC. Counting 7 business days (6, 7, 8, 9, skipping the weekend, then 12, 13, 14)
        // gives Wednesday 14 Jan.
        val account = account(
            card("virtual", CardState.UNACTIVATED, physical = false, created = "2025-12-01T09:00:00Z"),
            card("old", CardState.TERMINATED, physical = true, created = "2025-11-01T09:00:00Z"),
            card("mailed", CardState.UNACTIVATED, physical = true, created = "2026-01-05T16:00:00-05:00"),
        )
        assertEquals("Wed, Jan 14, 2026", estimate(account))
    }

    @Test
    fun noDateWithoutAMailedCardOrShippingTimes() {
        val mailed = account(card("mailed", CardState.UNACTIVATED, physical = true, created = "2026-01-05T16:00:00Z"))
        // An account with only a virtual card has no mailed card, so there is no date.
        assertNull(estimate(account(card("virtual", CardState.UNACTIVATED, physical = false, created = "2026-01-05T16:00:00Z"))))
        // A mailed card with no creation time has no order day to count from.
        assertNull(estimate(account(card("mailed", CardState.UNACTIVATED, physical = true, created = null))))
        // A failed shipping times answer gives no date.
        assertNull(estimate(mailed, Either.Failure(UnknownError(IllegalStateException("down"), 500, DialogContent.Error(code = 500)))))
        // A thrown exception also gives null, so estimateArrivalDate handles it rather than
        // letting it propagate.
        assertNull(estimate(mailed, IllegalStateException("no network")))
    }
}
