package com.alleria.wallet.onboarding.api.accountstatus

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.onboarding.api.R
import kotlinx.parcelize.Parcelize
import app.messaging.TextSource

/**
 * What the account status screen shows: an image, a header, one or two subtitles and a button.
 * The second subtitle is optional; only [UberRedirect] has one.
 */
sealed class AccountStatusViewState(
    open val subtitle2StringOrRes: TextSource? = null
) : Parcelable {
    @get:DrawableRes
    abstract val imageRes: Int
    abstract val viewHeaderRes: StringOrResValue.ResValue
    abstract val subtitle1StringOrRes: TextSource
    abstract val buttonRes: StringOrResValue.ResValue

    /** The screen's title: the header text. */
    fun title(): TextSource = viewHeaderRes

    /** The text under the title: the first subtitle. */
    fun subtitle(): TextSource = subtitle1StringOrRes

    /** The optional headline under the image: the second subtitle, when there is one. */
    fun header(): TextSource? = subtitle2StringOrRes

    /** The main button's text. */
    fun message(): TextSource = buttonRes

    @DrawableRes
    fun imageRes(): Int = imageRes

    /**
     * Every field has a resource default. The subtitle is a TextSource built with app_name, while the
     * header and button are plain ResValues.
     */
    @Parcelize
    data class AlreadyActive(
        @DrawableRes
        override val imageRes: Int = R.drawable.ic_400,
        override val viewHeaderRes: StringOrResValue.ResValue =
            StringOrResValue.ResValue(R.string.you_ve_enabled_your_account),
        override val subtitle1StringOrRes: TextSource = StringOrResValue.ResValue(
            R.string.remember_to_use,
            R.string.app_name
        ),
        override val buttonRes: StringOrResValue.ResValue = StringOrResValue.ResValue(R.string.got_it)
    ) : AccountStatusViewState()

    /**
     * Unlike AlreadyActive, subtitle2 is also passed to the base constructor, so the base class holds
     * the same value as the override. The header, first subtitle and button each take partner_name.
     */
    @Parcelize
    data class UberRedirect(
        @DrawableRes
        override val imageRes: Int = R.drawable.uber_rewards_redirect_image,
        override val viewHeaderRes: StringOrResValue.ResValue = StringOrResValue.ResValue(
            R.string.explore_uber_rewards_hmex,
            R.string.partner_name
        ),
        override val subtitle1StringOrRes: TextSource = StringOrResValue.ResValue(
            R.string.to_claim_your_rewards_use_your_card,
            R.string.app_name,
            R.string.partner_name
        ),
        override val subtitle2StringOrRes: TextSource =
            StringOrResValue.ResValue(R.string.subscribe_to_uber_one_and_save),
        override val buttonRes: StringOrResValue.ResValue = StringOrResValue.ResValue(
            R.string.start_earning_cashback_hmex,
            R.string.partner_name
        )
    ) : AccountStatusViewState(subtitle2StringOrRes = subtitle2StringOrRes)
}
