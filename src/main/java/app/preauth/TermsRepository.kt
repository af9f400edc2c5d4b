/*
 * Fetches the terms still to be accepted and submits accepted ones through the terms API.
 */
package app.preauth

import com.alleria.models.api.terms.Term
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import terms.TermsManager

class TermsRepository(
    private val termsManager: TermsManager
) {

    /** The terms the signed-in user still has to accept. */
    suspend fun fetchShowTerms() = termsManager.fetchShowTerms()

    /**
     * Each term is sent as its name and version only.
     */
    suspend fun submitTerms(terms: List<Term>) = termsManager.termsApi.submitTerms(
        terms.map { term ->
            TermRequest(
                name = term.name,
                version = term.version
            )
        }
    )
}
