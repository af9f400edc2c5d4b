package com.alleria.wallet.onboarding.api.signup.kyc

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import app.ui.option.LabelledOption

/**
 * Same illustration and title as NeedsReview. With no overrides, all text comes from the base
 * option's own resolution.
 */
@Parcelize
data class StillProcessing(
    @DrawableRes override val drawable: Int = R.drawable.illustration_pending_verification,
    override val titleRes: Int = R.string.kyc_pending_title,
    override val subtitleRes: Int = R.string.kyc_processing_description,
    @StringRes override val buttonLabelRes: Int = R.string.retry_status_check,
    override val showClose: Boolean = false,
    override val showButton: Boolean = true,
) : LabelledOption()
