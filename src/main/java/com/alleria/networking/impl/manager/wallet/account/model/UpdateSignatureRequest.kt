/*
 * Carries a single non-null signature string, sent under the signature JSON key.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSignatureRequest(@Json(name = "signature") val signature: String)
