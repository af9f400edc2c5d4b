/*
 * Resolves the location a sign-up targets and decides whether to show a location passcode prompt
 * and a roster-match blocker. It works in up to three steps: resolve a location id, fetch the
 * location's passcode requirement and its organization at the same time, then, only when needed,
 * match the user against the organization's roster. Each step reports a failure through
 * ErrorReporter and returns early with the ApiError. Thrown exceptions become UnknownError 905.
 * The private requirement check turns the requirement, the roster result and the desired
 * requirement into the prompt flag.
 */
package app.account

import app.model.ApiError
import app.events2.OrganizationsRepository
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.model.UnknownError
import app.ui3.ErrorReporter
import app.passcode.PasscodeRequirement
import app.preauth.PreAuthLocationHandler
import app.preauth.PreAuthOrganizationsHandler
import app.transactions.LocationPasscodeAndRosterMatchData
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import location.LocationId
import location.LocationIdentifier
import location.NumericLocationId

class OrganizationByLocation(
    private val getOrganizationByLocationId: UnauthenticatedOrganizationLookup,
    private val unauthenticatedOrganizationsRepository: PreAuthOrganizationsHandler,
    private val unauthenticatedLocationRepository: PreAuthLocationHandler,
    private val organizationsRepository: OrganizationsRepository,
) {
    /**
     * [locationId] names the location (or an organization by number); the user's name, phone and
     * e-mail go to the roster match. Without [isSigningUpManually] (a user found by card lookup)
     * the passcode and roster checks are skipped. [targetSignUpRequirement] is the passcode
     * requirement the sign-up flow aims at.
     */
    suspend operator fun invoke(
        locationId: LocationIdentifier, firstName: String, lastName: String,
        phoneNumber: String, emailAddress: String, isSigningUpManually: Boolean,
        targetSignUpRequirement: PasscodeRequirement?
    ): Either<LocationPasscodeAndRosterMatchData, ApiError> {
        val locationIdentifier = locationId
        // logResult is just isSigningUpManually and decides whether the later steps run at all.
        val logResult = isSigningUpManually
        val savedPasscodeRequirement = targetSignUpRequirement
        val logger: Logger2 by LoggerTagDelegate()
        val locationIdResult: Either<String, ApiError> = try {
            // A numeric identifier is read as an organization number, and its default location is
            // used. A missing default becomes an empty string, which still counts as success.
            when (locationIdentifier) {
                is NumericLocationId -> unauthenticatedOrganizationsRepository
                    .getOrganization(orgId = locationIdentifier.id.toString())
                    .map { organization -> organization.defaultLocationId.orEmpty() }
                is LocationId -> Either.Success(locationIdentifier.value)
            }.also { if (it is Either.Failure) ErrorReporter.reportError(logger, it.value) }
        } catch (t: Exception) {
            ErrorReporter.reportError(logger, t)
            // Any exception here is reported and turned into UnknownError code 905 with an error
            // dialog.
            Either.failure(UnknownError(t, 905, DialogContent.Error(errorCode = 905)))
        }
        if (locationIdResult is Either.Failure) return Either.Failure(locationIdResult.value)
        // The failure case returned above, so only Success can reach this cast.
        val locationId = (locationIdResult as Either.Success<String>).value
        // Outside manual sign-up, no passcode or roster request is made and both flags are false.
        if (!logResult) return Either.Success(LocationPasscodeAndRosterMatchData(
            locationId = locationId, showLocationPasscodePrompt = false, showRosterMatchBlocker = false
        ))

        val logRequest: Logger2 by LoggerTagDelegate()
        val requirementResult: Either<Pair<PasscodeRequirement?, Organization?>, ApiError> = try {
            val (passcodeRequirementResult, orgResult) = coroutineScope {
                // UNDISPATCHED starts each request right away, up to its first suspension, so both
                // run together. coroutineScope waits for both, and an exception thrown in either
                // one cancels the other and ends up in the catch below.
                val passcodeRequirementRequest = async(start = CoroutineStart.UNDISPATCHED) {
                    unauthenticatedLocationRepository.launchLocationRequirementRequest(locationId = LocationId(locationId))
                }
                val organizationRequest = async(start = CoroutineStart.UNDISPATCHED) { getOrganizationByLocationId.fetchOrganization(
                    lookupValue = locationId
                ) }
                Pair(passcodeRequirementRequest.await(), organizationRequest.await())
            }
            // If both requests fail, the passcode failure is returned and the organization failure
            // is dropped.
            when (passcodeRequirementResult) {
                // A null requirement means the location asks for no passcode.
                is Either.Success -> when (orgResult) {
                    is Either.Success -> Either.Success(
                        Pair(passcodeRequirementResult.value, orgResult.value)
                    )
                    is Either.Failure -> orgResult
                }
                is Either.Failure -> passcodeRequirementResult
            }.also { if (it is Either.Failure) ErrorReporter.reportError(logRequest, it.value) }
        } catch (t: Exception) {
            ErrorReporter.reportError(logRequest, t)
            Either.failure(UnknownError(t, 905, DialogContent.Error(errorCode = 905)))
        }
        if (requirementResult is Either.Failure) return Either.Failure(requirementResult.value)
        val (locationPasscodeRequirement, organization) = (requirementResult as Either.Success<Pair<PasscodeRequirement?, Organization?>>).value
        // An organization id that does not parse as a number is handled as if there were no
        // organization.
        val organizationId: Long? = organization?.id?.toLongOrNull()
        // The roster check is skipped when there is no usable organization, or when the
        // organization needs no roster match before KYC and the requirement is not ORGANIZATION.
        // The prompt is then decided as if nothing matched. For example, SELECTED_LOCATIONS with
        // no desired requirement gives a prompt and no blocker.
        if (organization == null || organizationId == null || (
            !organization.requireRosterMatchBeforeKyc &&
                locationPasscodeRequirement != PasscodeRequirement.ORGANIZATION
        )) return Either.Success(LocationPasscodeAndRosterMatchData(
            locationId = locationId, showLocationPasscodePrompt = locationPasscodeRequirement?.isSelectableForRosterCheck(passcodeMatched = false, desiredRequirement = savedPasscodeRequirement) ?: false,
            showRosterMatchBlocker = false
        ))

        val logger1: Logger2 by LoggerTagDelegate()
        val rosterResult: Either<Boolean, ApiError> = try {
            // A missing match flag counts as not on the roster.
            organizationsRepository.matchOrganizationRoster(
                orgId = organizationId, firstName = firstName,
                lastName = lastName,
                phone = phoneNumber,
                email = emailAddress
            ).map { it ?: false }.also { if (it is Either.Failure) ErrorReporter.reportError(logger1, it.value) }
        } catch (t: Exception) {
            ErrorReporter.reportError(logger1, t)
            Either.failure(UnknownError(t, 905, DialogContent.Error(errorCode = 905)))
        }
        // For example, an organization that requires a roster match, a user not on the roster,
        // ALL_LOCATIONS and no desired requirement give prompt true and blocker true. A user on
        // the roster gives blocker false.
        return rosterResult.map { isOnRoster ->
            LocationPasscodeAndRosterMatchData(
                locationId = locationId,
                showLocationPasscodePrompt = locationPasscodeRequirement?.isSelectableForRosterCheck(passcodeMatched = isOnRoster, desiredRequirement = savedPasscodeRequirement) ?: false,
                showRosterMatchBlocker = !isOnRoster && organization.requireRosterMatchBeforeKyc
            )
        }
    }
}

/**
 * Returns false whenever a desired requirement is given and differs from this one. Otherwise
 * ALL_LOCATIONS always prompts, SELECTED_LOCATIONS prompts only when the user did not match, and
 * ORGANIZATION never prompts.
 */
private fun PasscodeRequirement.isSelectableForRosterCheck(
    passcodeMatched: Boolean,
    desiredRequirement: PasscodeRequirement?
): Boolean = if (desiredRequirement == null || this == desiredRequirement) when (this) {
    PasscodeRequirement.ALL_LOCATIONS -> true
    PasscodeRequirement.SELECTED_LOCATIONS -> !passcodeMatched
    PasscodeRequirement.ORGANIZATION -> false
} else false
