/*
 * Navigation event for city search: an optional organization id and a required organization name.
 */
package app.signup

data class NavigateToCitySearch(
    val orgId: Long?,
    val orgName: String
) : NavigationEvent
