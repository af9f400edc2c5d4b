/*
 * Navigation event carrying a redirect URL and an organization name, both nullable.
 */
package app.signup

data class LaunchRedirectUrl(val url: String?, val orgName: String?) : NavigationEvent
