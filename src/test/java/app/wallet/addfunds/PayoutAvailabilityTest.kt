package app.wallet.addfunds

import com.alleria.models.api.ewa.PayoutLimits
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Add funds, pay advance: the add funds sheet offers the pay advance row only when
 * PayoutAvailability.isWithdrawalAllowed says the user may take one today.
 */
class PayoutAvailabilityTest {
    @Test
    fun anEligibleUserIsOfferedAnAdvanceOnlyWhileTodaysLimitIsAboveZero() {
        assertTrue(PayoutAvailability.isWithdrawalAllowed(true, PayoutLimits(dailyLimit = 1L, periodLimit = 0L)))
        // Today's limit used up: no advance, whatever is left in the pay period.
        assertFalse(PayoutAvailability.isWithdrawalAllowed(true, PayoutLimits(dailyLimit = 0L, periodLimit = 50_000L)))
    }

    @Test
    fun aUserNotEligibleForPayAdvancesIsNotOfferedOneWhateverTheLimits() {
        assertFalse(PayoutAvailability.isWithdrawalAllowed(false, PayoutLimits(dailyLimit = 20_000L, periodLimit = 50_000L)))
    }
}
