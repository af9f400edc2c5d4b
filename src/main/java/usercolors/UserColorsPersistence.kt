/*
 * Serializable set of three optional color ints; any may be null.
 */
package usercolors

import kotlinx.serialization.Serializable

@Serializable
data class UserColorsPersistence(
    val onMessage: Int?,
    val onAction: Int?,
    val onPrimary: Int?,
)
