package com.alleria.wallet.onboarding.api.signup.kyc

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alleria.wallet.onboarding.api.R
import kotlinx.parcelize.Parcelize
import app.ui.option.LabelledOption

/**
 * What the KYC status screen shows for one verification outcome: an illustration, a title, a
 * subtitle, an optional body text, an optional caption with a link (hint) and the main button.
 * [primaryRes] is the body text, [secondaryRes] the caption and [tertiaryRes] the hint link.
 */
sealed class KycStatusViewState(
    private val primaryRes: Int? = null,
    private val secondaryRes: Int? = null,
    private val tertiaryRes: Int? = null,
) : LabelledOption(primaryRes, secondaryRes, tertiaryRes) {
    @get:DrawableRes
    abstract val drawable: Int
    @get:StringRes
    abstract val titleRes: Int
    @get:StringRes
    abstract val subtitleRes: Int
    @get:StringRes
    abstract val buttonLabelRes: Int
    abstract val showClose: Boolean
    open val showButton: Boolean get() = true
    open val subtitle2Res: Int get() = 0
    open val tertiaryLabelRes: Int? get() = null
    open val tertiaryButtonRes: Int? get() = null

    /** The illustration above the title. */
    val badgeCount: Int get() = drawable

    /** The caption under the content, shown together with [hintRes]. */
    val captionRes: Int? get() = secondaryRes

    /** The link under the caption. */
    val hintRes: Int? get() = tertiaryRes

    /** Whether the main button shows, and its text. */
    val showMessage: Boolean get() = showButton
    val messageRes: Int get() = buttonLabelRes

    override fun resolveTitle(context: Context): String = context.getString(titleRes)

    open fun resolveSubtitle(context: Context): String = context.getString(subtitleRes)

    /** The body text; null when there is none (a resource id of 0 is never a real one). */
    override fun resolveSecondaryText(context: Context): String? =
        primaryRes?.takeIf { it != 0 }?.let { context.getString(it) }

    // The first commit's base of the outcomes, app.ui.option.LabelledOption (app.ui.content.KycStatusInvoker
    // hands one to the fragment): icon, title and description are the illustration, title and subtitle;
    // an outcome has no background of its own and is always shown.
    override fun getIconResId(): Int = drawable
    override fun getBackgroundResId(): Int = 0
    override fun getTitleResId(): Int = titleRes
    override fun getDescriptionResId(): Int = subtitleRes
    override val isVisible: Boolean get() = true

    fun title(context: Context): String = resolveTitle(context)

    fun subtitle(context: Context): String = resolveSubtitle(context)

    fun bodyText(context: Context): String? = resolveSecondaryText(context)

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
    ) : KycStatusViewState(
        secondaryRes = tertiaryLabelRes,
        tertiaryRes = tertiaryButtonRes,
    )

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
    ) : KycStatusViewState(
        primaryRes = subtitle2Res,
    ) {
        /**
         * The reason string is used as is, not looked up as a resource.
         */
        override fun resolveSecondaryText(context: Context): String = reason
    }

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
    ) : KycStatusViewState() {
        /**
         * The subtitle is formatted from subtitleRes with daysUntil, "1-3" by default. That string may
         * hold at most one format placeholder, or formatting throws.
         */
        override fun resolveSubtitle(context: Context): String = context.getString(subtitleRes, daysUntil)
    }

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
    ) : KycStatusViewState()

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
    ) : KycStatusViewState() {
        /**
         * Each of these two resources is formatted with a single argument. A second placeholder in
         * either string would throw MissingFormatArgumentException.
         */
        override fun resolveSubtitle(context: Context): String = context.getString(subtitleRes, minAgeWithSuffix)

        override fun resolveTitle(context: Context): String = context.getString(titleRes, minAge)
    }
}
