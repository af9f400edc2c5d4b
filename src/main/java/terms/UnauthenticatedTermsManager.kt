package terms

import app.model.ApiError
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either

/**
 * The terms a user who is not signed in yet must accept (PreAuthTermsHandler). No service in this
 * build declares the terms endpoint, so nothing implements this interface yet.
 */
interface UnauthenticatedTermsManager {
    suspend fun fetchTerms(): Either<List<Term>, ApiError>
}
