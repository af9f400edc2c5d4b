package app.account

import app.model.ApiError
import delegates.ResultDelegates
import app.organization.OrganizationIdResolver
import app.passcode.PasscodeRequirement
import app.preauth.PreAuthLocationHandler
import app.preauth.PreAuthOrganizationsHandler
import app.transactions.LocationPasscodeAndRosterMatchData
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.logging.api.logger.BranchLogger
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import location.LocationId
import location.LocationIdentifier
import location.NumericLocationId

/**
 * Resolves a location to its passcode requirement and whether a roster match is still needed
 * before KYC.
 */
class OrganizationByLocation(
    private val getOrganizationByLocationId: UnauthenticatedOrganizationLookup,
    private val unauthenticatedOrganizationsRepository: PreAuthOrganizationsHandler,
    private val unauthenticatedLocationRepository: PreAuthLocationHandler
) {
    suspend fun lookupOrganization(
        locationIdentifier: LocationIdentifier, kycKbaFailed: String, kycVendorEvents: String,
        kycLocationMismatch: String, kycSsnMismatch: String, logResult: Boolean,
        savedPasscodeRequirement: PasscodeRequirement?
    ): Either<LocationPasscodeAndRosterMatchData, ApiError> {
        val logger: BranchLogger by ResultDelegates()
        val locationIdResult: Either<String, ApiError> = try {
            // A numeric id is sent as an organization id and replaced by that organization's
            // default location, or an empty string if it has none.
            when (locationIdentifier) {
                is NumericLocationId -> unauthenticatedOrganizationsRepository.api
                    .fetchOrganization(organizationId = locationIdentifier.id.toString())
                    .map { organization -> organization.defaultLocationId.orEmpty() }
                is LocationId -> Either.Success(locationIdentifier.value)
            }.onFailure { f -> logger.error(f.error) }
        } catch (t: Exception) {
            logger.error(t)
            // Thrown exceptions become the same Failure type as returned errors, so callers handle
            // both one way.
            Either.failure(Either.UnknownError(t, 905, DialogContent.Error(errorCode = 905)))
        }
        if (locationIdResult is Either.Failure) return Either.Failure(locationIdResult.value)
        val locationId = (locationIdResult as Either.Success<String>).value
        // Without logResult the requirement and roster lookups are skipped and the location is
        // reported as neither selectable nor needing a roster match.
        if (!logResult) return Either.Success(LocationPasscodeAndRosterMatchData(
            locationId = locationId, isSelectable = false, requiresRosterMatch = false
        ))

        val logRequest: BranchLogger by ResultDelegates()
        val requirementResult: Either<Pair<PasscodeRequirement, Organization?>, ApiError> = try {
            val (passcodeRequirementResult, orgResult) = coroutineScope {
                // UNDISPATCHED runs each request on the caller until it first suspends, so both
                // are in flight before either is awaited. If one throws, coroutineScope cancels
                // the other.
                val passcodeRequirementRequest = async(start = CoroutineStart.UNDISPATCHED) {
                    unauthenticatedLocationRepository.launchLocationRequirementRequest(locationId = LocationId(locationId))
                }
                val organizationRequest = async(start = CoroutineStart.UNDISPATCHED) { getOrganizationByLocationId(
                    locationIdentifier = locationIdentifier
                ) }
                Pair(passcodeRequirementRequest.await(), organizationRequest.await())
            }
            // A passcode requirement failure is returned ahead of an organization failure.
            when (passcodeRequirementResult) {
                is Either.Success<*> -> when (orgResult) {
                    is Either.Success<*> -> Either.Success(
                        Pair(passcodeRequirementResult.value, orgResult.value)
                    )
                    is Either.Failure<*> -> orgResult
                }
                is Either.Failure<*> -> passcodeRequirementResult
            }.onFailure { r -> logRequest.error(r.error) }
        } catch (t: Exception) {
            logRequest.error(t)
            Either.failure(Either.UnknownError(t, 905, DialogContent.Error(errorCode = 905)))
        }
        if (requirementResult is Either.Failure) return Either.Failure(requirementResult.value)
        val (locationPasscodeRequirement, organization) = (requirementResult as Either.Success<Pair<PasscodeRequirement, Organization?>>).value
        val organizationId: Long? = organization?.id?.let { orgId -> OrganizationIdResolver.parseOrganizationId(orgId) }
        // The roster is checked only for a found organization with a parsable id that either
        // requires a roster match or uses an ORGANIZATION requirement. Otherwise the passcode
        // counts as unmatched.
        if (organization == null || organizationId == null || (
            !organization.requireRosterMatchBeforeKyc &&
                locationPasscodeRequirement != PasscodeRequirement.ORGANIZATION
        )) return Either.Success(LocationPasscodeAndRosterMatchData(
            locationId = locationId, isSelectable = locationPasscodeRequirement.isSelectableForRosterCheck(passcodeMatched = false, desiredRequirement = savedPasscodeRequirement),
            requiresRosterMatch = false
        ))

        val logger1: BranchLogger by ResultDelegates()
        val rosterResult: Either<Boolean, ApiError> = try {
            unauthenticatedOrganizationsRepository.api.organizationIsOnRoster(
                organizationId = organizationId, kycKbaFailed = kycKbaFailed,
                kycVendorEvents = kycVendorEvents,
                kycLocationMismatch = kycLocationMismatch,
                kycSsnMismatch = kycSsnMismatch
            ).onFailure { f -> logger1.error(f.error) }
        } catch (t: Exception) {
            logger1.error(t)
            Either.failure(Either.UnknownError(t, 905, DialogContent.Error(errorCode = 905)))
        }
        return rosterResult.map { isOnRoster ->
            LocationPasscodeAndRosterMatchData(
                locationId = locationId,
                isSelectable = locationPasscodeRequirement.isSelectableForRosterCheck(passcodeMatched = isOnRoster, desiredRequirement = savedPasscodeRequirement),
                requiresRosterMatch = !isOnRoster && organization.requireRosterMatchBeforeKyc
            )
        }
    }
}

/**
 * Always false when a saved requirement exists and differs from this one. SELECTED_LOCATIONS is
 * selectable only while the passcode is unmatched. ORGANIZATION never is.
 */
private fun PasscodeRequirement.isSelectableForRosterCheck(
    passcodeMatched: Boolean,
    desiredRequirement: PasscodeRequirement?
): Boolean = if (desiredRequirement == null || this == desiredRequirement) when (this) {
    PasscodeRequirement.ALL_LOCATIONS -> true
    PasscodeRequirement.SELECTED_LOCATIONS -> !passcodeMatched
    PasscodeRequirement.ORGANIZATION -> false
} else false
