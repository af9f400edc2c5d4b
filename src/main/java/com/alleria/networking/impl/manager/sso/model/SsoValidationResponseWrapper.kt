/*
 * Models the SSO validation object, whose user fields sit inside a "data" object, and turns it
 * into the domain SsoValidation.
 */
package com.alleria.networking.impl.manager.sso.model

import com.alleria.models.api.sso.SsoValidation
import com.alleria.models.api.sso.SsoValidationAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Body of a successful SSO token validation: the user it names, wrapped in "data". */
@JsonClass(generateAdapter = true)
data class SsoValidationResponseWrapper(
    @Json(name = "data")
    val data: SsoValidationResponse,
) {
    /**
     * Every field is non-null, so an object lacking or nulling any of the seven keys fails to
     * parse rather than producing a partial user.
     */
    @JsonClass(generateAdapter = true)
    data class SsoValidationResponse(
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "location_id") val locationId: String,
        @Json(name = "org_name") val orgName: String,
        @Json(name = "employee_id") val employeeId: String,
        @Json(name = "action") val action: SsoValidationAction,
        @Json(name = "user_id") val userId: String,
    ) {
        /**
         * Copies each field one-for-one by name into SsoValidation, with no checks or conversion.
         */
        fun mapToDomain() = SsoValidation(
            firstName = firstName,
            lastName = lastName,
            locationId = locationId,
            orgName = orgName,
            employeeId = employeeId,
            action = action,
            userId = userId,
        )
    }
}
