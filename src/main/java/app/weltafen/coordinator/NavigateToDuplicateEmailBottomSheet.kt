/*
 * Navigation event that asks the sign-up flow to show the duplicate-email bottom sheet with its
 * input.
 */
package app.weltafen.coordinator

import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput

data class NavigateToDuplicateEmailBottomSheet(val input: DuplicateEmailBottomSheetInput) : SignUpNavigationEvent
