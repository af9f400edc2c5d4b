/*
 * Models a response whose "settings" object may carry a nullable PASSCODE_REQD string, held in the
 * nested PasscodeWrapper type.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthenticatedLocationResponse(
    @Json(name = "settings") val passcodeWrapper: PasscodeWrapper,
) {
    @JsonClass(generateAdapter = true)
    data class PasscodeWrapper(
        @Json(name = "PASSCODE_REQD") val passcodeRequirement: String?,
    )
}
