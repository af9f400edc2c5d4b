package com.alleria.wallet.onboarding.api.signup.kyc

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import app.ui.option.LabelledOption

/**
 * reason has no default, so every failure must carry its text. subtitle2Res defaults to 0, which
 * Android never assigns as a resource id.
 */
@Parcelize
data class Failed(
    @DrawableRes override val drawable: Int = R.drawable.illustration_document_warning,
    override val titleRes: Int = R.string.failure_title,
    override val subtitleRes: Int = R.string.failure_title_failure,
    override val subtitle2Res: Int = 0,
    @StringRes override val buttonLabelRes: Int = R.string.contact_support,
    override val showClose: Boolean = true,
    val reason: String,
) : LabelledOption(
    primaryRes = subtitle2Res,
) {
    /**
     * The reason string is used as is, not looked up as a resource.
     */
    override fun resolveSecondaryText(context: Context): String = reason
}
