/*
 * Parcelable record of one analytics event: its name, optional serializable properties and a
 * timestamp string.
 */
package com.alleria.debugdrawer.api.analytics

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticsEvent(
    val eventName: String,
    val properties: List<Serializable>?,
    val timestamp: String,
) : Parcelable
