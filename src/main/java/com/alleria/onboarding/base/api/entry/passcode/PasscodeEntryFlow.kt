/*
 * Describes which passcode step is shown: creating a passcode, confirming it, or verifying an
 * existing one. Each case fixes its title and optional subtitle string resources. It also fixes
 * three tag strings for page view, passcode entry and back, where null means that event has no
 * tag.
 */
package com.alleria.onboarding.base.api.entry.passcode

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class PasscodeEntryFlow(
    open val titleRes: Int,
    open val subtitleRes: Int?,
    val passcodePageView: String?,
    val passcodeEntered: String,
    val backAction: String?
) : Parcelable {
    @Parcelize
    data class Add(
        override val titleRes: Int = R.string.passcode_entry_create_title,
        override val subtitleRes: Int? = R.string.passcode_entry_create_desc,
        @StringRes val appDriverRes: Int? = null,
        val forReset: Boolean = false
    ) : PasscodeEntryFlow(
        titleRes,
        subtitleRes,
        "onboardingV2:security|passcodeEstablish:pageview",
        "onboardingV2:security|passcodeEstablish:passcodeEntry.tap",
        "onboardingV2:security|passcodeEstablish:back.tap"
    )

    /**
     * Carries the passcode typed earlier as a parcelled property. Unlike Add, its title and
     * subtitle are fixed and cannot be overridden.
     */
    @Parcelize
    data class Confirm(
        val enteredPasscode: String,
        val forReset: Boolean,
        val forLogin: Boolean
    ) : PasscodeEntryFlow(
        R.string.passcode_entry_confirm_title,
        R.string.passcode_entry_confirm_title_desc,
        "onboardingV2:security|passcodeConfirm:pageview",
        "onboardingV2:security|passcodeConfirm:passcodeEntered.tap",
        "onboardingV2:security|passcodeConfirm:back.tap"
    )

    /**
     * Has no subtitle, page view tag or back tag; only the passcode entry tag is set.
     */
    @Parcelize
    data class Verify(
        val forLogin: Boolean,
        val forFindAccount: Boolean
    ) : PasscodeEntryFlow(
        R.string.passcode_entry_verify_title,
        null,
        null, // No pageview
        "onboardingV2:security|passcodeConfirm:passcodeConfirmed.tap",
        null
    )
}
