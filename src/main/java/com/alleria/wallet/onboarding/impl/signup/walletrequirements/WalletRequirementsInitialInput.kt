/*
 * Parcelable input for the initial screen: a title string resource and whether that string takes a
 * format argument.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
internal data class WalletRequirementsInitialInput(
    @StringRes internal val resourceId: Int,
    internal val passInAppName: Boolean,
) : ScreenInput
