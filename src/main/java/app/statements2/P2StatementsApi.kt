package app.statements2

import app.model.ApiError
import com.alleria.networking.api.models.Either
import retrofit2.http.GET
import retrofit2.http.Path

/** The statement files of a wallet account, as bytes (StatementsRepository writes them to the cache). */
interface P2StatementsApi {
    @GET("accounts/{account_id}/statements/{statement_id}/download")
    suspend fun download(
        @Path("account_id") accountId: String,
        @Path("statement_id") statementId: String,
    ): Either<ByteArray, ApiError>

    @GET("accounts/{account_id}/statements/latest/download")
    suspend fun downloadLatest(@Path("account_id") accountId: String): Either<ByteArray, ApiError>
}
