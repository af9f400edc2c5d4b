/*
 * Parcelable saved state: the user's id and whether launch lock is on.
 */
package com.alleria.account.core.impl.passcodesettings

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasscodeSettingsStateHolder(
	val isOnLaunchLockEnabled: Boolean,
	val userId: String
) : StateHolder
