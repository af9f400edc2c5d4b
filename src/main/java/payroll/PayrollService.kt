/*
 * Declares the Retrofit endpoint that fetches payroll settings for one location, with the id
 * placed in the URL path, as a suspend call returning Either.
 */
package payroll

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.payroll.model.PayrollSettingsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface PayrollService {
    @GET("payroll_settings/locations/{locationId}")
    suspend fun getSettings(@Path("locationId") locationId: String): Either<PayrollSettingsResponse, ApiError>
}
