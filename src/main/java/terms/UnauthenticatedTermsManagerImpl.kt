package terms

import app.auth.UnauthenticatedV2Api
import app.model.ApiError
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import javax.inject.Inject

/** The sign-up terms, asked of the API that needs no session. */
class UnauthenticatedTermsManagerImpl @Inject constructor(
    private val unauthenticatedV2Api: UnauthenticatedV2Api,
) : UnauthenticatedTermsManager {
    override suspend fun fetchTerms(): Either<List<Term>, ApiError> =
        unauthenticatedV2Api.fetchTerms().map { terms -> terms.map { it.toTerm() } }
}
