package terms

import app.model.ApiError
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either

/**
 * The signed-in user's terms (TermsRepository): the terms still to show and, through [termsApi],
 * the submission of accepted ones. No service in this build declares these endpoints, so nothing
 * implements this interface yet.
 */
interface TermsManager {
    val termsApi: TermsApi

    /** The terms the signed-in user still has to accept (e.g. before an account upgrade). */
    suspend fun fetchShowTerms(): Either<List<Term>, ApiError>
}
