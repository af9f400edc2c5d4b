package app.signup

import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink

/**
 * Sign-up action that carries an organization-search deep link.
 */
data class InitializeForOrganizationSearchDeepLink(
    val orgSearchDeepLink: OrgSearchDeepLink
) : SignUpAction
