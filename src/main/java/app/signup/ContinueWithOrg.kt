/*
 * Immutable value, implementing ConversationScreenCoordinator, that wraps one required
 * Organization.
 */
package app.signup

import com.alleria.models.api.organizations.Organization

internal data class ContinueWithOrg(
    val org: Organization,
) : ConversationScreenCoordinator
