/*
 * Writes and reads LogInRequest with a plain Moshi instance and no adapters added, so these checks
 * pin the model's own JSON mapping: snake_case keys on write, unknown keys and any key order
 * accepted on read, and a missing verification code rejected.
 */
package com.alleria.networking.impl.manager.uberprocard.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/** The login request's wire shape, through the adapter Moshi picks for the model. */
class LogInRequestJsonTest {
    private val adapter = Moshi.Builder().build().adapter(LogInRequest::class.java)

    @Test
    fun writesThePhoneNumberAndCodeUnderTheServerKeys() {
        assertEquals(
            """{"phone_number":"5551234567","verification_code":"123456"}""",
            adapter.toJson(LogInRequest("5551234567", "123456")),
        )
        assertEquals(LogInRequest("555", "42"), adapter.fromJson("""{"verification_code":"42","extra":1,"phone_number":"555"}"""))
    }

    @Test(expected = JsonDataException::class)
    fun refusesARequestWithoutItsCode() {
        adapter.fromJson("""{"phone_number":"5551234567"}""")
    }
}
