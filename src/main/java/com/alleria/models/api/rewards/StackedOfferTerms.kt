/*
 * Parcelable value holding an optional TextSource title and a required terms string.
 */
package com.alleria.models.api.rewards

import android.os.Parcelable
import app.messaging.TextSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class StackedOfferTerms(
    val title: TextSource?,
    val terms: String
) : Parcelable
