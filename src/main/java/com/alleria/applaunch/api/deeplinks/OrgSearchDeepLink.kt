/*
 * Parcelable value with one optional id, which is null when omitted.
 */
package com.alleria.applaunch.api.deeplinks

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrgSearchDeepLink(
    val id: String? = null
) : Parcelable
