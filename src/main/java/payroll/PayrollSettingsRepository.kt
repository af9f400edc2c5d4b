/*
 * Fetches payroll settings for a location through PayrollService and maps a successful response
 * into PayrollSettings, copying only its features. A failure result is returned unchanged.
 */
package payroll

import account.model.PayrollSettings
import app.model.ApiError
import com.alleria.networking.api.models.Either

class PayrollSettingsRepository(
    private val service: PayrollService
) {
    suspend fun fetchSettings(locationId: String): Either<PayrollSettings, ApiError> {
        return when (val result = service.getSettings(locationId)) {
            is Either.Success -> {
                val settings = PayrollSettings(
                    features = result.value.features
                )
                Either.Success(settings)
            }
            is Either.Failure -> {
                result
            }
        }
    }
}
