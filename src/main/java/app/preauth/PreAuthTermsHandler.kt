package app.preauth

import app.model.ApiError
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import terms.UnauthenticatedTermsManager

/**
 * The terms a user who is not signed in yet must accept (sign-up, the signature screen's terms of
 * service link), from its terms manager.
 */
class PreAuthTermsHandler(private val unauthenticatedTermsManager: UnauthenticatedTermsManager) {

    suspend fun fetchTerms(): Either<List<Term>, ApiError> = unauthenticatedTermsManager.fetchTerms()
}
