/*
 * Parcelable input for the phone code screen. Only phoneNumber is required, while the defaults
 * hide the close button, help option and sheet rows, and supply the title strings and the resend
 * analytics event.
 */
package com.alleria.onboarding.base.api.entry.phonecode

import androidx.annotation.StringRes
import app.coordinator.ScreenInput
import com.alleria.onboarding.base.R
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PhoneCodeEntryInput(
  val phoneNumber: String,
  val showClose: Boolean = false,
  @StringRes val titleRes: Int = R.string.enter_verification_code,
  val showGetHelp: Boolean = false,
  @StringRes val sheetTitleRes: Int = R.string.ac2_help_heading,
  val showSheetSignUpRow: Boolean = false,
  val showSheetTroubleshootingRow: Boolean = false,
  val resendClickedEvent: String = "onboardingV2:contactInfo|phoneNumberPin:resendCode.tap"
) : ScreenInput
