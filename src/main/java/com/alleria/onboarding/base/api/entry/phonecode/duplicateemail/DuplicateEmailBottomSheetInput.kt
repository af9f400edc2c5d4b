package com.alleria.onboarding.base.api.entry.phonecode.duplicateemail

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * Shown when the email the user entered already belongs to another account: the email, and the
 * last digits of that account's phone number so the user can recognise it.
 */
@Parcelize
data class DuplicateEmailBottomSheetInput(
    val emailUsedToLoginWithGoogle: String,
    val existingAccountLastDigitsOfPhoneNumber: String,
) : ScreenInput
