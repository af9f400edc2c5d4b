/*
 * Parcelable record of one log entry: priority, optional tag, message, optional throwable and a
 * timestamp string.
 */
package com.alleria.debugdrawer.api.logging

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoggingEvent(
    val priority: Int,
    val tag: String?,
    val message: String,
    val throwable: Throwable?,
    val timestamp: String,
) : Parcelable
