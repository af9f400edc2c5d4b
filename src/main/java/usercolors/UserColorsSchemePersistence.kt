/*
 * Serializable pair of optional light and dark color sets, with the serial name fixed
 * independently of the Kotlin package.
 */
package usercolors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.usercolors.UserColorsSchemePersistence")
data class UserColorsSchemePersistence(
    val light: UserColorsPersistence?,
    val dark: UserColorsPersistence?,
)
