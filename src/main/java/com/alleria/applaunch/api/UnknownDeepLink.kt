/*
 * Parcelable deep-link payload that holds only one raw payload string.
 */
package com.alleria.applaunch.api


import kotlinx.parcelize.Parcelize

@Parcelize
data class UnknownDeepLink(val rawPayload: String) : DeepLinkPayload()
