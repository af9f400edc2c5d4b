/*
 * Parcelable content for a landing screen: three copy strings, each paired with a drawable
 * resource, plus a flag for padding around the images.
 */
package com.alleria.onboarding.whitelabel.api

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhiteLabelLandingContent(
    val applyImagePadding: Boolean,
    val copyOne: String,
    @DrawableRes val imageResOne: Int,
    val copyTwo: String,
    @DrawableRes val imageResTwo: Int,
    val copyThree: String,
    @DrawableRes val imageResThree: Int,
) : Parcelable
