/*
 * Effect carrying the web URL as a plain string.
 */
package app.offers

data class LaunchWebUrl(
    val url: String,
) : Effect
