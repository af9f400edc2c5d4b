/*
 * Immutable NavigationEvent that carries the required DuplicateEmailBottomSheetInput for the
 * bottom sheet it names.
 */
package app.signup

import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput

internal data class NavigateToDuplicateEmailBottomSheet(
    val input: DuplicateEmailBottomSheetInput,
) : NavigationEvent
