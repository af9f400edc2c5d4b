/*
 * Parcelable input carrying the texts, images and flags that the sign-up redirect screen displays.
 */
package com.alleria.onboarding.base.api.redirect

import androidx.annotation.DrawableRes
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * A null imageRes makes the screen use its default drawable.
 */
@Parcelize
internal data class SignUpRedirectInput(
  @DrawableRes
  val imageRes: Int?,
  val orgName: String,
  val headerText: String,
  val bulletTexts: List<String>,
  val redirectButtonText: String?,
  val logoUrl: String?,
  val showGetHelpButton: Boolean
) : ScreenInput
