/*
 * Immutable NavigationEvent that carries one required Organization.
 */
package app.signup

import com.alleria.models.api.organizations.Organization

internal data class NavigateToOrganizationSearchLanding(
    val organization: Organization,
) : NavigationEvent
