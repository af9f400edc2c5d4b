/*
 * Immutable screen state for passcode entry: loading, flow, which navigation buttons and brand
 * background show, and whether input resets.
 */
package app.passcode

import app.coordinator.ViewState
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow

data class PasscodeEntryViewState(
    val isLoading: Boolean,
    val flow: PasscodeEntryFlow,
    val showBack: Boolean,
    val showClose: Boolean,
    val showBrandBackground: Boolean,
    val clearInput: Boolean,
) : ViewState
