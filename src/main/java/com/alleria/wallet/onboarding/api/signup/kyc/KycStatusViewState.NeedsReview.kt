package com.alleria.wallet.onboarding.api.signup.kyc

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import app.ui.option.LabelledOption

/**
 * Uses the same illustration and title resource as StillProcessing. The continue event name
 * travels with the parcel.
 */
@Parcelize
data class NeedsReview(
    @DrawableRes override val drawable: Int = R.drawable.illustration_pending_verification,
    override val titleRes: Int = R.string.kyc_pending_title,
    override val subtitleRes: Int = R.string.kyc_pending_description,
    @StringRes override val buttonLabelRes: Int = R.string.continue_cta,
    override val showClose: Boolean = false,
    override val showButton: Boolean = true,
    val daysUntil: String = "1-3",
    val mixpanelContinueEvent: String = "onboardingV2:kyc|pending:continue.tap",
) : LabelledOption() {
    /**
     * The title is formatted from subtitleRes with daysUntil, "1-3" by default. That string may
     * hold at most one format placeholder, or formatting throws.
     */
    override fun resolveTitle(context: Context): String = context.getString(subtitleRes, daysUntil)
}
