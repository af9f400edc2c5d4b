/*
 * Holds one boolean flag, false unless set, with Moshi generating its JSON adapter.
 */
package com.alleria.models.api.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportPreferences(
    val isUserZendeskAuthenticated: Boolean = false
)
