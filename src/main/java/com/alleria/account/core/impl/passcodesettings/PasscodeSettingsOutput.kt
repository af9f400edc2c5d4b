/*
 * Results this screen can return to its caller; closing is the only one.
 */
package com.alleria.account.core.impl.passcodesettings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PasscodeSettingsOutput : app.coordinator.ViewStateParcelable {
	@Parcelize
	data object CloseClicked : PasscodeSettingsOutput
}
