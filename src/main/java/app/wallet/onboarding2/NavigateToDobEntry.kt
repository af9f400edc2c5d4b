package app.wallet.onboarding2

import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput

/**
 * This navigates to the DobEntry screen.
 *
 * @param input The [DobEntryInput] that is passed when navigating to the DobEntry screen.
 */
internal data class NavigateToDobEntry(val input: DobEntryInput) : NavigationAction
