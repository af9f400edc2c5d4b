/*
 * Declares the Retrofit endpoints behind TabaPayApiFacadeImpl. The stored card account is read,
 * created and deleted at the same tabapay/account path, told apart only by the HTTP method.
 */
package app.tabapay

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.tabapay.model.TabaPayCreateAccountRequest
import com.alleria.networking.impl.manager.tabapay.model.TabaPayGetAccountResponse
import com.alleria.networking.impl.manager.tabapay.model.TabaPayGetRsaKeyResponse
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

/** The TabaPay calls of [TabaPayApiFacade] (signed in, with the user's JWT). */
interface TabaPayApi {
    @GET("tabapay/account")
    suspend fun getAccount(): Either<TabaPayGetAccountResponse, ApiError>

    @GET("tabapay/rsa_key")
    suspend fun getRsaKey(): Either<TabaPayGetRsaKeyResponse, ApiError>

    /**
     * The body carries the card data encrypted under the key id from getRsaKey, plus the owner's
     * name and address; TabaPayApiFacadeImpl keeps only the push-enabled flag of the answer.
     */
    @POST("tabapay/query_card")
    suspend fun queryCard(@Body request: TabaPayQueryCardRequest): Either<TabaPayQueryCardResponse, ApiError>

    @POST("tabapay/account")
    suspend fun createAccount(@Body request: TabaPayCreateAccountRequest): Either<Unit, ApiError>

    @DELETE("tabapay/account")
    suspend fun deleteAccount(): Either<Unit, ApiError>
}
