/*
 * Builds CardAccount values directly and checks the reads derived from them: available balance,
 * primary card, suspension and business flags, and the active-card and usable-card lookups. One
 * further test maps a server JSON answer through the app's Moshi and
 * CardAccountResponse.toCardAccount. No server is involved; each test constructs its own account
 * and asserts on its query methods.
 */
package com.alleria.models.api.wallet

import account.model.CardTier
import account.model.CustomerType
import com.alleria.models.api.profile.Address
import com.alleria.networking.impl.adapters.AppMoshi
import com.alleria.networking.impl.manager.wallet.model.CardAccountResponse
import java.math.BigDecimal
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The card account's rules that wallet screens and flows read: the balance the widget and wallet home show (less
 * what is held in disputes), which card is the account's card (links, card art, business flag), and whether a usable
 * card exists (wallet onboarding's upgrade route); and the mapping of the server's answer to it.
 */
class CardAccountTest {

    /**
     * Only id, state and customer type vary; every other card field is fixed, so each outcome
     * rests on state and type alone.
     */
    private fun card(id: String, state: CardState, customerType: CustomerType = CustomerType.CONSUMER) =
        Card(id, null, "token", "4242", true, state, true, "SHIPPED", null, null, customerType)

    /**
     * Balance is given as a dollar string and disputes in cents, which is how each field is
     * stored; all other account fields are fixed.
     */
    private fun account(
        cards: List<Card>,
        balance: String = "0.00",
        disputeCents: Int = 0,
    ) = CardAccount(
        ach = null, availableBalanceInCents = null, balanceInDollars = BigDecimal(balance), currencyCode = "USD",
        currentBalance = null, reasonCode = null, billingAddress = Address("1 Main St", null, "Austin", "TX", "78701"),
        cards = cards, walletState = null, lastModifiedTime = ZonedDateTime.parse("2026-01-05T10:00:00Z"),
        status = "ACTIVE", statusMessage = null, walletAccountType = CardTier.STANDARD,
        bankInfo = BankPartner(Address("2 Bank Rd", null, "Dallas", "TX", "75201"), "Bank"),
        programShortCode = "upc", disputeBalanceInCents = disputeCents, isRestricted = false,
    )

    @Test
    fun availableBalanceLeavesOutTheDisputedCents() {
        // Worked example: 100.00 dollars less 2550 cents (25.50) leaves 74.50.
        val available = account(listOf(card("c1", CardState.ACTIVE)), balance = "100.00", disputeCents = 2550)
            .getAvailableBalance()
        assertEquals(BigDecimal("74.50"), available)
    }

    @Test
    fun theAccountsCardIsTheFirstActiveOrSuspendedOneAndItsTypeMakesTheBusinessFlag() {
        // Order matters: the TERMINATED and UNACTIVATED cards are skipped, and the SUSPENDED
        // "locked" card comes before the ACTIVE "virtual" one, so "locked" is the primary card.
        val account = account(
            listOf(
                card("old", CardState.TERMINATED, CustomerType.BUSINESS),
                card("mailed", CardState.UNACTIVATED, CustomerType.BUSINESS),
                card("locked", CardState.SUSPENDED),
                card("virtual", CardState.ACTIVE, CustomerType.BUSINESS),
            ),
        )
        assertEquals("locked", account.getPrimaryCardId())
        assertTrue(account.isActiveCardSuspended())
        // The business flag follows the primary card's CONSUMER type, not the BUSINESS type of the
        // other cards.
        assertFalse(account.isBusinessAccount())
        // findActiveCard returns "virtual" even though "locked" is primary, because "virtual" is
        // the ACTIVE card.
        assertEquals("virtual", account.findActiveCard()?.id)
    }

    @Test
    fun onlyAnActiveUnlockedCardIsUsable() {
        // An ACTIVE card anywhere in the list makes the account usable; a SUSPENDED or UNACTIVATED
        // card on its own does not.
        assertTrue(account(listOf(card("locked", CardState.SUSPENDED), card("c2", CardState.ACTIVE))).hasUsableActiveCard())
        assertFalse(account(listOf(card("locked", CardState.SUSPENDED), card("new", CardState.UNACTIVATED))).hasUsableActiveCard())
    }

    @Test
    fun anAccountWithoutCardsHasNoCardToUse() {
        // With no cards, the lookups give null and false rather than failing.
        val account = account(emptyList())
        assertNull(account.getPrimaryCardId())
        assertFalse(account.hasUsableActiveCard())
        assertFalse(account.isBusinessAccount())
    }

    @Test
    fun anAnswerWithoutBalanceOrRestrictionMapsToAZeroBalanceOpenAccount() {
        // The answer leaves out the balance, available balance, dispute and restriction fields,
        // which is what the mapping's defaults are tested against.
        val json = """{"billing_address":{"address_1":"1 Main St","city":"Austin","state":"TX","zip":"78701"},
            "cards":[{"id":"c1","user_token":"u","last_four":"4242","pin_set":true,"state":"ACTIVE","physical":true,
            "fulfillment_status":"SHIPPED","created_time":"2026-01-05T10:00:00Z","program_type":"CONSUMER"}],
            "last_modified_time":"2026-01-05T10:00:00Z","status":"ACTIVE","type":"STANDARD",
            "bank_info":{"name":"Bank","address":{"address_1":"2 Bank Rd","city":"Dallas","state":"TX","zip":"75201"}},
            "marqeta_config":{"program_short_code":"upc"}}"""
        val account = AppMoshi.create().adapter(CardAccountResponse::class.java).fromJson(json)!!.toCardAccount()
        assertEquals(BigDecimal.ZERO, account.balanceInDollars)
        assertNull(account.availableBalanceInCents)
        assertFalse(account.isRestricted)
        assertEquals("c1", account.getPrimaryCardId())
    }
}
