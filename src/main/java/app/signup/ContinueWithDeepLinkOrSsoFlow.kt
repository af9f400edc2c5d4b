/*
 * Immutable value, implementing ConversationScreenCoordinator, with an optional SSO URL and an org
 * name; both have defaults, so it can be built with no arguments.
 */
package app.signup

internal data class ContinueWithDeepLinkOrSsoFlow(
    val ssoUrl: String? = null,
    val orgName: String = "",
) : ConversationScreenCoordinator
