package wallet.card

import app.preauth.PayRepository
import app.suspend.LocationRepository
import com.alleria.models.api.ewa.PayoutLimits
import kotlinx.coroutines.CoroutineScope

internal class PayoutLimitsHolder(
    public val payRepository: PayRepository,
    public val locationRepository: LocationRepository,
    public val coroutineScope: CoroutineScope,
) {
    public companion object {
        /**
         * One shared instance with both limits set to zero.
         */
        public val DEFAULT_PAYOUT_LIMITS: PayoutLimits = PayoutLimits(0, 0)
    }
}
