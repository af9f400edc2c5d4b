/*
 * Fetches the terms still to accept through termsApi and converts each TermResponse to a Term,
 * keeping the list's order.
 */
package terms

import app.model.ApiError
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import javax.inject.Inject

/** The signed-in user's terms through [termsApi]. */
class TermsManagerImpl @Inject constructor(
    override val termsApi: TermsApi,
) : TermsManager {
    override suspend fun fetchShowTerms(): Either<List<Term>, ApiError> =
        termsApi.fetchShowTerms().map { terms -> terms.map { it.toTerm() } }
}
