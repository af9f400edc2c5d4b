/*
 * Declares the Retrofit endpoints for the upgrade checks, the store locator and the upgrade
 * itself. Each suspend method returns an Either holding either the parsed reply or an ApiError,
 * and the repository above unpacks it. Retrofit leaves a null query argument out of the URL.
 */
package app.cydevel

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.account.model.KycStatusResponse
import com.alleria.networking.impl.manager.wallet.model.KycUrisResponse
import com.alleria.networking.impl.manager.wallet.p2.model.StoreLocationsPageResponse
import com.alleria.networking.impl.manager.wallet.p2.model.UpgradeAccountRequest
import java.util.concurrent.TimeUnit
import network.response.Timeout
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface CydeVelService {

    @GET("kyc/account_upgrade/uris")
    suspend fun fetchKycUris(): Either<KycUrisResponse, ApiError>

    /**
     * Only the status call carries this annotation, asking for a 60 second limit.
     */
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    @GET("kyc/account_upgrade/status")
    suspend fun fetchKycStatus(@Query("inquiry_id") inquiryId: String?): Either<KycStatusResponse, ApiError>

    @GET("marqeta/locator/stores")
    suspend fun fetchStoreLocations(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("radius") radius: Double?,
        @Query("count") count: Int?
    ): Either<StoreLocationsPageResponse, ApiError>

    /**
     * The body may be null, and a successful reply carries only Unit.
     */
    @PUT("account/upgrade")
    suspend fun upgradeAccount(
        @Body upgradeAccountRequest: UpgradeAccountRequest?
    ): Either<Unit, ApiError>

}
