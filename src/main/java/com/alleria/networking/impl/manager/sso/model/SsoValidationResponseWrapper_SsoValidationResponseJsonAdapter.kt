/*
 * Reads and writes the user record inside the SSO validation envelope for Moshi. All seven fields
 * are required: fromJson collects them into nullable locals while walking the keys, rejects an
 * explicit null at the key that carries it, and after endObject rejects any key that never
 * arrived. toJson writes the seven keys in the declared order. Six fields are plain strings
 * sharing one adapter, and action goes through the adapter Moshi supplies for SsoValidationAction.
 */
package com.alleria.networking.impl.manager.sso.model

import com.alleria.models.api.sso.SsoValidationAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SsoValidationResponseWrapper_SsoValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SsoValidationResponseWrapper.SsoValidationResponse>() {

    /**
     * Index order here is the case numbering in fromJson: 0 is first_name through 6 user_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name", "last_name", "location_id", "org_name", "employee_id", "action", "user_id"
    )
    /**
     * This one String adapter is reused for first_name, last_name, location_id, org_name,
     * employee_id and user_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * action values are decoded by whatever adapter Moshi resolves for SsoValidationAction; a null
     * result is rejected in fromJson.
     */
    private val actionAdapter: JsonAdapter<SsoValidationAction> =
        moshi.adapter(SsoValidationAction::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): SsoValidationResponseWrapper.SsoValidationResponse {
        // Locals start null so the end of fromJson can tell a key that never arrived from one that
        // did.
        var firstName: String? = null
        var lastName: String? = null
        var locationId: String? = null
        var orgName: String? = null
        var employeeId: String? = null
        var action: SsoValidationAction? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Errors name both the Kotlin property and the JSON key, e.g. "location_id": null
            // fails with unexpectedNull("locationId", "location_id").
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                2 -> locationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationId", "location_id", reader)
                3 -> orgName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orgName", "org_name", reader)
                4 -> employeeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("employeeId", "employee_id", reader)
                5 -> action = actionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                6 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown keys are skipped whole, nested objects and arrays included, so they
                    // cannot derail the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so with both last_name and user_id missing the error
        // reports lastName.
        return SsoValidationResponseWrapper.SsoValidationResponse(
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            locationId = locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
            orgName = orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
            employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employee_id", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        )
    }

    /**
     * Every field is non-null here, so the output always has all seven keys.
     */
    override fun toJson(writer: JsonWriter, value: SsoValidationResponseWrapper.SsoValidationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("location_id")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("org_name")
        stringAdapter.toJson(writer, value.orgName)
        writer.name("employee_id")
        stringAdapter.toJson(writer, value.employeeId)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SsoValidationResponseWrapper.SsoValidationResponse)"
}
