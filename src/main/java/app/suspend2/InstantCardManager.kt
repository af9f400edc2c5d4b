package app.suspend2

import app.model.ApiError
import com.alleria.networking.api.models.Either

/**
 * The instant card calls of PreAuthInstantCardHandler. No service in this build declares the
 * instant card endpoints, so nothing implements this yet (the DI graph has no binding for it).
 */
interface InstantCardManager {
    /** Whether the user holds an instant card (the reissue flow offers to activate it). */
    suspend fun hasInstantCard(): Either<Boolean, ApiError>
}
