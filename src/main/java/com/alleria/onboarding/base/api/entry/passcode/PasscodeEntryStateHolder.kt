/*
 * Parcelable state for passcode entry: the flow plus flags for back, close, brand background and
 * forgot-passcode override.
 */
package com.alleria.onboarding.base.api.entry.passcode

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PasscodeEntryStateHolder(
  val flow: PasscodeEntryFlow,
  val overrideForgotPasscodeClicked: Boolean,
  val showBack: Boolean,
  val showClose: Boolean,
  val showBrandBackground: Boolean
) : StateHolder
