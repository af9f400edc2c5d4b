/*
 * Declares Retrofit endpoints for wallet lookups that need no session. Each suspend method is one
 * HTTP request, and its result is an Either holding either the decoded body or an ApiError.
 */
package app.continuation3

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.model.AccountReservationRequest
import com.alleria.networking.impl.manager.wallet.model.AccountReservationResponse
import com.alleria.networking.impl.manager.wallet.model.UnclaimedUserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The wallet calls of [SuspendWorker], made before sign-in (no session token). */
internal interface UnauthenticatedWalletApi {
    /**
     * Sends only query parameters and no body. Retrofit leaves out any parameter passed as null,
     * and the Unit success type means the response has nothing to read.
     */
    @POST("wallet")
    suspend fun fetchWallet(
        @Query("wallet_challenge") walletChallenge: String?,
        @Query("cluid") cluid: String?,
        @Query("pin_token") pinToken: String?,
    ): Either<Unit, ApiError>

    @POST("account/reservation")
    suspend fun getAccountReservation(@Body request: AccountReservationRequest): Either<AccountReservationResponse, ApiError>

    /**
     * Retrofit URL-encodes the barcode and puts it in place of {barcode} in the path.
     */
    @GET("unclaimed_users/{barcode}")
    suspend fun getUnclaimedUser(@Path("barcode") barcode: String): Either<UnclaimedUserResponse, ApiError>

    /** The unclaimed user whose instant card carries [nameOnCard] and ends in [cardLastFour]. */
    @GET("unclaimed_users/find")
    suspend fun findUnclaimedUser(
        @Query("name_on_card") nameOnCard: String,
        @Query("card_last_four") cardLastFour: String,
    ): Either<UnclaimedUserResponse, ApiError>
}
