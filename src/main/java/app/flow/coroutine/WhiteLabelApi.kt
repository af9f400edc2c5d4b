package app.flow.coroutine

import retrofit2.http.GET as GetRequest
import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.whitelabel.model.DefaultOrgResponse

/**
 * Defines our coroutine-based network operations for the white-label service.
 */
interface WhiteLabelApi {
    /** Gets the default organization for a white-label app. */
    @GetRequest("default_org")
    suspend fun fetchDefaultOrg(): Either<DefaultOrgResponse, ApiError>
}
