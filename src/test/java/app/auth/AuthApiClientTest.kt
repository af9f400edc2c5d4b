/*
 * Runs sign-up against a StubServer started before and stopped after each test, through the
 * UnauthenticatedV2Api that `appServices()` creates and the AuthApiClient built on it. The test
 * asks for a texted code, tries a wrong code, then signs up with the code the server recorded. It
 * finally checks the session user's fields and that asking for a code again for the same phone is
 * refused.
 */
package app.auth

import app.model.SpringError
import app.network.appServices
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Sign up (phone, texted code, account) through the app's v2 API and AuthApiClient (the client
 * that PreAuthV2Handler signs up with), against the stand-in.
 * The manifest's Application is not in the build yet: a plain one hosts this.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthApiClientTest {
    /**
     * A new server per test instance, so the codes and sessions it holds start empty.
     */
    private val server = StubServer()
    private val phone = "5551234567"

    @Before
    fun startServer() {
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun signUp(client: AuthApiClient, code: String) = runBlocking {
        // Employee id "E-1" is what the server later stores as `employee_id`.
        client.signUp("Ada", "Lovelace", phone, "ada@example.com", null, 7L, code, "E-1", emptyList(), null)
    }

    @Test
    fun theTextedCodeOpensTheAccountWithASession() {
        val api = appServices().create(UnauthenticatedV2Api::class.java)
        val client = AuthApiClient(api)
        assertTrue(runBlocking { api.getSignUpCode(PhoneNumberCodeRequest(phone)) } is Either.Success)

        val wrong = signUp(client, "not-the-code")
        assertTrue(wrong is Either.Failure && (wrong.value as SpringError).reasonCode == "invalid_code")
        // getValue throws when no code was recorded for the phone, so the getSignUpCode call above
        // has to come first.
        val token = (signUp(client, server.codes.getValue(phone)) as Either.Success).value
        val user = server.sessionUser(token)!!
        assertEquals(phone, user.phone)
        assertEquals("ada@example.com", user.fields["email"])
        assertEquals("E-1", user.fields["employee_id"])

        // Once the account exists, a new code for the same phone fails with "user_exists".
        val again = runBlocking { api.getSignUpCode(PhoneNumberCodeRequest(phone)) }
        assertTrue(again is Either.Failure && (again.value as SpringError).reasonCode == "user_exists")
    }
}
