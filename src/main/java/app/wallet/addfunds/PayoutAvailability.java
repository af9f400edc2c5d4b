package app.wallet.addfunds;

import com.alleria.models.api.ewa.PayoutLimits;

/**
 * Allowed only when the user is eligible and the daily limit is positive.
 */
public final class PayoutAvailability {
    
    public static final boolean isWithdrawalAllowed(
        boolean isUserEligibleForEwa,
        PayoutLimits payoutLimits
    ) {
        // Short-circuits: limits are read only when eligible; a zero or negative daily limit
        // blocks.
        return isUserEligibleForEwa && payoutLimits.dailyLimit > 0L;
    }
}
