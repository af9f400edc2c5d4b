package terms

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest

/** Submits the accepted terms (name and version of each); its endpoint is in no file of this build. */
interface TermsApi {
    suspend fun submitTerms(terms: List<TermRequest>): Either<Unit, ApiError>
}
