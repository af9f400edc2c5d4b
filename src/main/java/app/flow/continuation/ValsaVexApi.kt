package app.flow.continuation

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.valsavex.model.AddEbtCardRequest
import com.alleria.networking.impl.manager.valsavex.model.EbtCardAccountResponse
import com.alleria.networking.impl.manager.valsavex.model.InitiateValsaVexTransferRequest
import com.alleria.networking.impl.manager.valsavex.model.ValsaVexSessionTokenResponse
import com.alleria.networking.impl.manager.valsavex.model.ValsaVexTransferResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The ValsaVex (EBT) service of [ValsaVexManagerImpl], with the request and response models of
 * com.alleria.networking.impl.manager.valsavex.model; paths are named after the manager's members.
 */
internal interface ValsaVexApi {
    @GET("valsavex/session_token")
    suspend fun fetchSessionToken(): Either<ValsaVexSessionTokenResponse, ApiError>

    /** The user's EBT card account; without a connected card an empty body (null). */
    @GET("valsavex/card_account")
    suspend fun fetchAccount(): Either<EbtCardAccountResponse?, ApiError>

    @POST("valsavex/card_account")
    suspend fun addCard(@Body request: AddEbtCardRequest): Either<EbtCardAccountResponse, ApiError>

    @DELETE("valsavex/card_account")
    suspend fun disconnect(): Either<Unit, ApiError>

    @POST("valsavex/transfers")
    suspend fun transfer(@Body request: InitiateValsaVexTransferRequest): Either<ValsaVexTransferResponse, ApiError>

    /** The transfer still pending on the card; none answers an empty body (null). */
    @GET("valsavex/transfers/pending")
    suspend fun fetchPendingTransfer(): Either<ValsaVexTransferResponse?, ApiError>

    @GET("valsavex/transfers/{transfer_id}")
    suspend fun fetchTransfer(@Path("transfer_id") transferId: String): Either<ValsaVexTransferResponse, ApiError>
}
