package com.alleria.onboarding.base.api.entry.email

import android.text.InputType
import kotlinx.parcelize.Parcelize

/**
 * Onboarding variant with no suggested email; input type combines text class with email variation.
 */
@Parcelize
public data object Onboarding : EmailEntryInput(
  titleResId = R.string.general_whats_your_email,
  messageResId = R.string.email_onboarding_subheader,
  inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
  contentDescription = "onboardingV2:contactInfo|emailAddress:pageview",
)
