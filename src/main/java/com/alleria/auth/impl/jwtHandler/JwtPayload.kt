/*
 * Moshi JSON model for the sub and exp fields, both nullable.
 */
package com.alleria.auth.impl.jwtHandler

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JwtPayload(
    val sub: String?,
    val exp: Long?
)
