/*
 * Fetches the data the ATM limits screen needs through repositories held by the view model passed
 * in at construction. Both calls suspend and hand the repository result straight back to the
 * caller.
 */
package app.wallet.atmlimits

import app.config.AppFlavor
import delegates.resolveOrNull
import app.model.ApiError as Error
import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.networking.api.models.Either

/**
 * Loader for fetching ATM limits data.
 */
class AtmLimitsLoader(
    private val viewModel: AtmLimitsViewModel,
) {

    /**
     * Both limit keys go out in one request as the single comma-separated string
     * Dom_ATM_Per_Day,Dom_ATM_Per_Month.
     */
    suspend fun loadLimits() =
        viewModel.walletRepository.getAtmLimits(
            listOf(
                "Dom_ATM_Per_Day",
                "Dom_ATM_Per_Month",
            ).joinToString(","),
        )

    suspend fun loadLimitOptions(): Either<InNetworkGaldaVoInfo?, Error> {
        // For this one brand flavor no request is made and the result is a success holding null,
        // so callers must accept null fee info.
        return if (viewModel.appConfiguration.brand == AppFlavor.UberProCard) {
            Either.Success(null)
        } else {
            viewModel.galdaVoRepository.getGaldaVo().resolveOrNull()
        }
    }
}
