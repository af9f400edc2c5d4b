package wallet.card

import app.preauth.PayRepository
import app.suspend.LocationRepository
import com.alleria.models.api.ewa.PayoutLimits
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import app.model.ApiError
import com.alleria.networking.api.models.Either

internal class PayoutLimitsHolder(
    public val payRepository: PayRepository,
    public val locationRepository: LocationRepository,
    public val coroutineScope: CoroutineScope,
) {
    /** As the DI graph builds it (app.di2.SwitchingProvider 110/111): the scope runs on [dispatcher]. */
    public constructor(payRepository: PayRepository, locationRepository: LocationRepository, dispatcher: CoroutineDispatcher) :
        this(payRepository, locationRepository, CoroutineScope(dispatcher))

    /** The payout (earned wages) limits of the selected location. */
    public suspend fun getPayoutLimits(): Either<PayoutLimits, ApiError> =
        payRepository.getPayoutLimits(locationRepository.getPreferences().locationId.orEmpty())

    public companion object {
        /**
         * One shared instance with both limits set to zero.
         */
        public val DEFAULT_PAYOUT_LIMITS: PayoutLimits = PayoutLimits(0, 0)
    }
}
