package com.alleria.onboarding.base.api.entry.email

import android.text.InputType
import kotlinx.parcelize.Parcelize

/**
 * Profile edit variant; suggestedEmail, null by default, is passed to the screen as its tag.
 */
@Parcelize
public data class Update(override val suggestedEmail: String? = null) : EmailEntryInput(
  titleResId = R.string.email_viewstate_header,
  messageResId = R.string.email_viewstate_subheader,
  inputType = InputType.TYPE_TEXT_VARIATION_URI,
  suggestedEmail = suggestedEmail,
  contentDescription = "profile:editEmail|entry:pageview",
)
