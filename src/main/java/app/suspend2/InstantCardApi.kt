package app.suspend2

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.instantcard.model.InstantCardAttachRequest
import com.alleria.networking.impl.manager.wallet.instantcard.model.InstantCardAvailableResponse
import com.alleria.networking.impl.models.CardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The instant card calls of [InstantCardManager] (under the wallet API's base URL, with the user's JWT). */
internal interface InstantCardApi {
    @GET("account/instant_card/available")
    suspend fun hasInstantCard(): Either<InstantCardAvailableResponse, ApiError>

    /** The barcode activation of WalletAccountApi.activateCard, with whether the card replaces the current one. */
    @POST("account/cards/activate/{barcode}")
    suspend fun activateByBarcode(
        @Path("barcode") barcode: String,
        @Query("replace") replace: Boolean,
    ): Either<CardResponse, ApiError>

    @POST("account/instant_card/attach")
    suspend fun activateByNumber(
        @Body request: InstantCardAttachRequest,
        @Query("replace") replace: Boolean,
    ): Either<CardResponse, ApiError>
}
