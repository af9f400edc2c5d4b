/*
 * Effect carrying a nullable org id and a deep-link prefix string.
 */
package app.jalrotor

data class ShowSsoLogoutDialog(val orgId: String?, val deepLinkPrefix: String) : LocationSearchEffect
