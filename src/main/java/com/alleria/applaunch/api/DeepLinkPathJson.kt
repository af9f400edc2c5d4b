/*
 * Parcelable deep-link payload that carries one URI as a plain string.
 */
package com.alleria.applaunch.api


import kotlinx.parcelize.Parcelize

@Parcelize
data class DeepLinkPathJson(
    val uriAsString: String
) : DeepLinkPayload()
