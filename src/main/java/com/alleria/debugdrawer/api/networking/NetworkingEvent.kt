/*
 * Carries one HTTP request and its response as a Parcelable value that can be passed through a
 * Bundle or Intent.
 */
package com.alleria.debugdrawer.api.networking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The LinkedHashMap fields keep headers and parameters in the order they were inserted.
 */
@Parcelize
data class NetworkingEvent(
        val requestMethod: String,
        val requestHeaders: LinkedHashMap<String, String>,
        val requestParams: LinkedHashMap<String, String>,
        val responseCode: Int,
        val responseHeaders: LinkedHashMap<String, String>,
        val responseBody: String,
        val urlString: String,
        val timestamp: String
) : Parcelable
