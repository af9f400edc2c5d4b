/*
 * Serves the TabaPay card calls through the facade, which is also exposed as service. A card info
 * failure whose response code is 404 or 410 comes back as a successful CardMissing, so callers
 * show no card instead of an error. Any other code, such as 500, stays a failure.
 */
package app.preauth

import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.suspend.TabaPayRepository
import app.tabapay.TabaPayApiFacade
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.networking.api.models.Either

class TabaPayCardRepository constructor(
    private val tabaPayManager: TabaPayApiFacade
) : TabaPayRepository {

    override val service: TabaPayApiFacade get() = tabaPayManager

    // Failures with one of the passthrough codes are reported as a missing card
    override suspend fun getCardInfoOrDefault(): Either<TabaPayCardInfo, ApiError> =
        when (val result = tabaPayManager.getCardInfo()) {
            is Success -> result
            is Failure -> if (passthroughErrorCodes.contains(result.value.responseCode)) {
                Success(TabaPayCardInfo.CardMissing)
            } else {
                result
            }
        }

    override suspend fun disconnectDebitCard(): Either<Unit, ApiError> = tabaPayManager.disconnectDebitCard()

    companion object {
        val passthroughErrorCodes = listOf(404, 410)
    }
}
