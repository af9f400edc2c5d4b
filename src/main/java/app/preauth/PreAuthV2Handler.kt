package app.preauth

import app.analytics.IdentifierTracker
import app.auth.AuthApiClient
import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.networking.api.models.Either

class PreAuthV2Handler(val unauthenticatedV2Manager: AuthApiClient, val firebaseTracker: IdentifierTracker) {

    /**
     * Every field is nullable and forwarded as given, with no checks here.
     */
    suspend fun submitV2Request(firstName: String?, lastName: String?, email: String?, phoneNumber: String?,
                                address: String?, age: Long?, childOrganizationId : String?, code : String?,
                                emailTags: List<String?>?, marketingEmailOptIn : Boolean? ): Either<ApiError, String> {
        val v2Response = unauthenticatedV2Manager.signUp(firstName, lastName, email, phoneNumber, address,
            age, childOrganizationId, code, emailTags, marketingEmailOptIn)
        // Identifiers are synced only after a successful sign-up. A failure does nothing here.
        when (v2Response) {
            is Success -> {
                firebaseTracker.syncUserIdentifiers(firstName, lastName, email, phoneNumber, true)
            }

            is Failure -> {}
        }
        // The response is returned as received, whatever the outcome.
        return v2Response
    }

}
