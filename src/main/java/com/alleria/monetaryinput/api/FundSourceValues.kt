/*
 * Describes how a fund-source chip looks and behaves: its text, icon with an optional tint, an
 * optional logo file name, a background colour and whether it can be clicked. It can be passed in
 * an Android Parcel.
 */
package com.alleria.monetaryinput.api

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.monetaryinput.R
import kotlinx.parcelize.Parcelize
import app.messaging.TextSource

/**
 * Every field has a default, so a bare FundSourceValues() gives the one_day_pending text, icon and
 * chip colour, a secondary_text tint, no logo, and a chip that cannot be clicked.
 */
@Parcelize
data class FundSourceValues(
    val fundSourceText: TextSource = StringOrResValue.ResValue(R.string.one_day_pending),
    @DrawableRes val fundSourceIconRes: Int = R.drawable.ic_one_day_pending,
    @ColorRes val iconTintRes: Int? = R.color.secondary_text,
    val logoFileName: String? = null,
    @ColorRes val fundSourceChipBGColorRes: Int = R.color.one_day_pending,
    val isClickable: Boolean = false,
) : Parcelable
