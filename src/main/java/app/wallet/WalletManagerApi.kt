/*
 * Declares the Retrofit endpoints for the signed-in wallet calls, relative to the service's base
 * URL. Each suspend call returns an Either of the raw response model or an ApiError.
 * WalletManagerImpl turns these into the app's models, so a change to a response class must be
 * matched there.
 */
package app.wallet

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.OrganizationSettingsResponse
import com.alleria.networking.impl.manager.wallet.model.AtmLimitResponse
import com.alleria.networking.impl.manager.wallet.model.ControlsRequest
import com.alleria.networking.impl.manager.wallet.model.KycUrisResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The signed-in wallet calls of [WalletManager] (under the wallet API's base URL, with the user's JWT). */
internal interface WalletManagerApi {
    @POST("controls")
    suspend fun updateControls(@Body request: ControlsRequest): Either<Unit, ApiError>

    @GET("atm_limits")
    suspend fun getAtmLimits(): Either<List<AtmLimitResponse>, ApiError>

    /**
     * Retrofit URL-encodes organizationId before putting it into the path.
     */
    @GET("organizations/{organization_id}/settings")
    suspend fun getOrganizationSettings(
        @Path("organization_id") organizationId: String,
    ): Either<OrganizationSettingsResponse, ApiError>

    /**
     * Retrofit leaves a null user_token out of the query string.
     */
    @GET("persona_uris")
    suspend fun getPersonaUris(
        @Query("instant_card_user") instantCardUser: Boolean,
        @Query("using_location_link") usingLocationLink: Boolean,
        @Query("passcode_confirmed") passcodeConfirmed: Boolean,
        @Query("redirect_url") redirectUrl: String,
        @Query("user_token") userToken: String?,
    ): Either<KycUrisResponse, ApiError>
}
