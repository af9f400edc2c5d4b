/*
 * An accessibility mode carrying a description text, with includePrefix defaulting to true.
 */
package app.tooltip

data class ContentDescription(
    val contentDescription: String,
    val includePrefix: Boolean = true
) : CustomAccessibilityMode
