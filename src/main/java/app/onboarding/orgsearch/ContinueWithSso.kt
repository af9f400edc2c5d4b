/*
 * Action pairing an SSO URL with its organization. Equality, hash code and text form are written
 * out by hand, and all three use both fields, so two instances with equal url and organization
 * compare equal.
 */
package app.onboarding.orgsearch

class ContinueWithSso(
    val url: kotlin.String,
    val organization: com.alleria.models.api.organizations.Organization
) : app.onboarding.orgsearch.OrganizationSearchAction {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is app.onboarding.orgsearch.ContinueWithSso) return false
        if (url != other.url) return false
        if (organization != other.organization) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = url.hashCode()
        result = 31 * result + organization.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "ContinueWithSso(url=$url, organization=$organization)"
    }
}
