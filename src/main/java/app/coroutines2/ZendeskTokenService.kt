/*
 * Retrofit interface whose suspending GET to zendesk/sdk_auth/messaging returns either the token
 * response or an ApiError.
 */
package app.coroutines2

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.zendesk.model.ZendeskTokenResponse
import app.model.ApiError
import retrofit2.http.GET as f_2

interface ZendeskTokenService {
    @f_2("zendesk/sdk_auth/messaging")
    suspend fun requestToken(): Either<ZendeskTokenResponse, ApiError>
}
