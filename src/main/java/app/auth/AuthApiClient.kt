/*
 * Wraps the unauthenticated v2 endpoints so callers pass plain values instead of request models.
 * signUp, validateLogInCode and validateSsoLogin each build a request, call the service and then
 * run the reply through the shared toAuthTokenResult extension. On success that extension turns
 * the reply into the bearer token string. fetchLocationId narrows the location lookup to its
 * organization id. Any service failure is handed back as it was returned.
 */
package app.auth

import app.model.ApiError
import app.model.Failure
import app.model.ResponseHolder
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.util.extractBearerToken
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.v2.model.SignUpRequest
import com.alleria.networking.impl.manager.v2.model.ValidateLogInCodeRequest
import com.alleria.networking.impl.manager.v2.model.ValidateSsoLoginCodeRequest
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.alleria.networking.impl.models.UserIdResponse

/**
 * Holds no state besides the service, so its methods can be called in any order and concurrently.
 */
class AuthApiClient(private val unauthenticatedV2Service: UnauthenticatedV2Api) {
    /**
     * Returns only the organization id from the location lookup (null when the location has
     * none). A failure is passed through unchanged.
     */
    suspend fun fetchLocationId(locationId: String): Either<Long?, ApiError> {
        return when (val result = unauthenticatedV2Service.getLocationOrganization(locationId)) {
            is Success -> Success(result.value.orgId)
            is Failure -> result
        }
    }

    /**
     * Returns the auth token taken from the sign-up response header. sendMarketingEmails and
     * preferredStoreExternalId only decide employerLocationIds and are not sent themselves.
     */
    suspend fun signUp(
        firstName: String,
        lastName: String,
        phone: String,
        email: String,
        preferredStoreExternalId: String?,
        organizationId: Long?,
        organizationExternalId: String,
        organizationEmployeeId: String?,
        terms: List<Term>,
        sendMarketingEmails: Boolean?,
    ): Either<String, ApiError> {
        // The list is filled only when the flag is explicitly false. For example, false with "A12"
        // gives ["A12"], while null with "A12", or false with "  ", gives an empty list.
        val employerLocationIds = if (sendMarketingEmails == false &&
            !preferredStoreExternalId.isNullOrBlank()
        ) {
            // isNullOrBlank's contract smart-casts the id to a non-null String here.
            listOf(preferredStoreExternalId)
        } else {
            emptyList()
        }

        // Each term keeps only its name and version. An empty terms list sends an empty list.
        val termsList = terms.map { TermRequest(it.name, it.version) }

        // The arguments are positional, so their order must match the SignUpRequest constructor.
        // The literal "1" travels as the version query parameter.
        return SignUpRequest(
            firstName,
            lastName,
            phone,
            email,
            employerLocationIds,
            organizationId,
            organizationExternalId,
            organizationEmployeeId,
            termsList,
        ).let { unauthenticatedV2Service.signUp(it, "1") }
            .toAuthTokenResult()
    }

    suspend fun validateLogInCode(
        phone: String,
        code: String,
    ): Either<String, ApiError> {
        // The phone and code are forwarded unchanged. Any checking of the code is left to the
        // server.
        val request = ValidateLogInCodeRequest(phone, code)
        return unauthenticatedV2Service.validateLogInCode(request).toAuthTokenResult()
    }

    suspend fun validateSsoLogin(
        externalId: String,
    ): Either<String, ApiError> {
        // SSO validation sends only the external id. Its token is extracted the same way as for
        // the code login.
        val request = ValidateSsoLoginCodeRequest(externalId)
        return unauthenticatedV2Service.validateSsoLogin(request).toAuthTokenResult()
    }

    /**
     * The success branch needs the reply to be a ResponseHolder. A missing raw response, a missing
     * Authorization header, or a header that extractBearerToken rejects all end in the same
     * UnknownError with code 905.
     */
    companion object {
        // Reads the auth token from the raw response's Authorization header.
        private fun Either<UserIdResponse, ApiError>.toAuthTokenResult(): Either<String, ApiError> =
            when (this) {
                is Success -> (this as? ResponseHolder)
                    ?.response
                    ?.raw()
                    ?.headers
                    ?.get("Authorization")
                    ?.extractBearerToken()
                    ?.let { Success(it) }
                    ?: Either.failure(
                        UnknownError(
                            IllegalStateException("Unable to find token in response header"),
                            905,
                            DialogContent.Error(errorCode = 905),
                        ),
                    )
                is Failure -> this
            }
    }
}
