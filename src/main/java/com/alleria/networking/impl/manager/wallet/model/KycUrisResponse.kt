/*
 * Response carrying two required URI strings, standard_uri and additional_documentation_uri, read
 * and written by its generated adapter.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KycUrisResponse(
    @Json(name = "standard_uri") val standardUri: String,
    @Json(name = "additional_documentation_uri") val additionalDocumentationUri: String
)
