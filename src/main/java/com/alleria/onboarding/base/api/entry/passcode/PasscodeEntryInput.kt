/*
 * Start arguments for the passcode screen: the flow step to show, and which output system back
 * sends. It also holds two optional flags that default to false.
 */
package com.alleria.onboarding.base.api.entry.passcode

import android.os.Parcelable
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasscodeEntryInput(
    val flow: PasscodeEntryFlow,
    val showBack: Boolean,
    val showClose: Boolean,
    val showBrandBackground: Boolean = false,
    val overrideForgotPasscodeClicked: Boolean = false
) : ScreenInput, Parcelable
