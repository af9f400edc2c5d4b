/*
 * Loads one page of child organizations under a parent and maps each entry into the shared
 * Organization model, returning failures unchanged. Page, size and name query are forwarded
 * exactly as given, and Retrofit leaves out any of them that are null.
 */
package app.events2

import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either

class OrganizationChildrenRepository(
    private val unauthenticatedOrganizationChildrenService: UnauthenticatedOrganizationChildrenService,
) {
    suspend fun getOrganizationChildren(
        page: Int?,
        size: Int?,
        parentOrganizationId: String,
        query: String?,
    ): Either<List<Organization>, ApiError> {
        return when (
            val result = unauthenticatedOrganizationChildrenService.getOrganizationChildren(
                parentOrgId = parentOrganizationId,
                query = query,
                page = page,
                size = size,
            )
        ) {
            is Success -> Success(
                result.value.content.map {
                    // Each mapped entry copies the page-wide totalNumberOfElements, so every
                    // organization in the list carries the same totalChildElements. A blank
                    // ssoUrl, whether empty or whitespace-only, becomes null, so callers see null
                    // for both missing and blank URLs.
                    Organization(
                        id = it.id,
                        name = it.name,
                        autoJoinDefaultLocation = it.autoJoinDefaultLocation,
                        logoUrl = it.logoUrl,
                        ssoUrl = it.ssoUrl?.takeUnless { url -> url.isBlank() },
                        onboardingRedirectDeeplink = it.onboardingRedirectDeeplink,
                        defaultLocationId = it.defaultLocationId,
                        requireRosterMatchBeforeKyc = it.requireRosterMatchBeforeKyc,
                        parentOrgId = it.parentId,
                        parentOrgName = it.parentDisplayName,
                        totalChildElements = result.value.totalNumberOfElements,
                    )
                },
            )

            is Failure -> result
        }
    }
}
