package com.alleria.wallet.onboarding.api.signup.kyc

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import app.ui.option.LabelledOption

/**
 * tertiaryLabelRes is passed on as the base option's secondaryRes and tertiaryButtonRes as its
 * tertiaryRes. Both stay null unless a caller sets them.
 */
@Parcelize
data class AdditionalInfo(
    @DrawableRes override val drawable: Int = R.drawable.illustration_id_card,
    override val titleRes: Int = R.string.approved_aditional_information_title,
    override val subtitleRes: Int = R.string.approved_additional_information_description,
    override val tertiaryLabelRes: Int? = null,
    override val tertiaryButtonRes: Int? = null,
    @StringRes override val buttonLabelRes: Int = R.string.continue_cta,
    override val showClose: Boolean = false,
    override val showButton: Boolean = true,
) : LabelledOption(
    secondaryRes = tertiaryLabelRes,
    tertiaryRes = tertiaryButtonRes,
)
