package app.preauth

import app.analytics.IdentifierTracker
import app.auth.AuthApiClient
import app.auth.UnauthenticatedV2Api
import com.alleria.networking.impl.manager.v2.model.GetLogInCodeRequest
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import app.model.ApiError
import com.alleria.models.api.terms.Term
import app.model.Failure
import app.model.Success
import com.alleria.networking.api.models.Either

class PreAuthV2Handler internal constructor(
    val unauthenticatedV2Manager: AuthApiClient,
    internal val firebaseTracker: IdentifierTracker,
    private val unauthenticatedV2Service: UnauthenticatedV2Api,
) {

    /** The v2 service as LogoutHandler reaches it (`remoteSource.service`). */
    val remoteSource = RemoteSource(unauthenticatedV2Service)

    /** Holds the unauthenticated v2 service. */
    class RemoteSource(val service: UnauthenticatedV2Api)

    /** Asks the server to text a log-in code to the request's phone number. */
    suspend fun requestLogInCode(request: GetLogInCodeRequest): Either<Unit, ApiError> =
        unauthenticatedV2Service.getLogInCode(request)

    /** Ends the session of [formattedToken] on the server (sent as the Authorization header, as given). */
    suspend fun logout(formattedToken: String): Either<Unit, ApiError> =
        unauthenticatedV2Service.logout(formattedToken)

    /** Asks the server to text a sign-up code to the (stripped) phone number. */
    suspend fun requestSignUpPhoneCode(strippedPhoneNumber: String): Either<Unit, ApiError> =
        unauthenticatedV2Service.getSignUpCode(PhoneNumberCodeRequest(strippedPhoneNumber))

    /**
     * Signs the user up with the v2 API; every field is forwarded as given, with no checks here. A
     * success holds the new session's token.
     */
    suspend fun submitV2Request(firstName: String, lastName: String, phoneNumber: String, email: String,
                                preferredStoreExternalId: String?, organizationId: Long?, organizationExternalId: String,
                                organizationEmployeeId: String?, terms: List<Term>, sendMarketingEmails: Boolean?): Either<String, ApiError> {
        val v2Response = unauthenticatedV2Manager.signUp(firstName, lastName, phoneNumber, email, preferredStoreExternalId,
            organizationId, organizationExternalId, organizationEmployeeId, terms, sendMarketingEmails)
        // Identifiers are synced only after a successful sign-up. A failure does nothing here.
        when (v2Response) {
            is Success -> {
                firebaseTracker.syncUserIdentifiers(firstName = firstName, lastName = lastName, email = email, emailSubscribed = true)
            }

            is Failure -> {}
        }
        // The response is returned as received, whatever the outcome.
        return v2Response
    }

}
