package app.signup

import com.alleria.models.api.organizations.Organization

internal data class NavigateToSignUpLocationSelect(
    val orgId: Long?,
    val searchString: String,
    val locations: List<@JvmSuppressWildcards Organization>,
) : NavigationEvent
