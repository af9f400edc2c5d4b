/*
 * Requests a Zendesk SDK auth token from ZendeskTokenService and reduces a successful response to
 * its token string, passing any Failure through unchanged.
 */
package app.coroutines2

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.zendesk.model.ZendeskTokenResponse
import kotlin.NoWhenBranchMatchedException
import app.model.Failure
import app.model.Success
import app.model.ApiError

class ZendeskTokenFetcher(
    private val zendeskTokenService: ZendeskTokenService,
) {
    /**
     * Only Success and Failure are handled, and any other Either subtype throws
     * NoWhenBranchMatchedException.
     */
    suspend fun fetchToken(): Either<String, ApiError> = when (val apiResponse = this.zendeskTokenService.requestToken()) {
        is Failure -> apiResponse
        is Success -> Success((apiResponse.value as ZendeskTokenResponse).token)
        else -> throw NoWhenBranchMatchedException()
    }
}
