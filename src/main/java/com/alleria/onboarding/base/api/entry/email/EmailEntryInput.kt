package com.alleria.onboarding.base.api.entry.email

import android.text.InputType
import androidx.annotation.StringRes
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * What the email entry screen shows: its texts, the keyboard input type, an address to suggest,
 * and the analytics page view ([contentDescription]) sent when it opens. [showIcon] shows the back
 * icon (system back then acts like it); otherwise back closes the flow.
 */
public sealed class EmailEntryInput(
    @StringRes public val titleResId: Int,
    @StringRes public val messageResId: Int,
    public val inputType: Int,
    public open val suggestedEmail: String? = null,
    public val contentDescription: String,
    public val showIcon: Boolean = true,
    public val showDivider: Boolean = false,
) : ScreenInput {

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

    /**
     * Profile edit variant; suggestedEmail, null by default, is passed to the screen as its tag.
     */
    @Parcelize
    public data class Update(override val suggestedEmail: String? = null) : EmailEntryInput(
        titleResId = R.string.email_viewstate_header,
        messageResId = R.string.email_viewstate_subheader,
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
        suggestedEmail = suggestedEmail,
        contentDescription = "profile:editEmail|entry:pageview",
    )
}
