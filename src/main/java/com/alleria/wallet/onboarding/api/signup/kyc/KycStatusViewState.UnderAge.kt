package com.alleria.wallet.onboarding.api.signup.kyc

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import app.ui.option.LabelledOption

/**
 * minAge and minAgeWithSuffix have no defaults, so callers must supply both. They arrive as
 * strings, so no number formatting happens here.
 */
@Parcelize
data class UnderAge(
    @DrawableRes override val drawable: Int = R.drawable.illustration_piggy_legal,
    override val titleRes: Int = R.string.common_error_kyc_underage_title,
    override val subtitleRes: Int = R.string.common_error_kyc_underage_description,
    @StringRes override val buttonLabelRes: Int = R.string.contact_support,
    override val showClose: Boolean = false,
    override val showButton: Boolean = true,
    val minAge: String,
    val minAgeWithSuffix: String,
    val mixpanelCloseEvent: String = "onboardingV2:kyc|under18:close.tap",
    val mixpanelContinueEvent: String = "onboardingV2:kyc|under18:contactSupport.tap",
) : LabelledOption() {
    /**
     * Each of these two resources is formatted with a single argument. A second placeholder in
     * either string would throw MissingFormatArgumentException.
     */
    override fun resolveTitle(context: Context): String = context.getString(subtitleRes, minAgeWithSuffix)

    override fun resolveDescription(context: Context): String = context.getString(titleRes, minAge)
}
