/*
 * These tests call UnauthenticatedAuthService, built by appServices(), against a StubServer. The
 * server exposes the texted codes keyed by phone number and the e-mailed tokens keyed by user id,
 * so a test can read what the user would have received. The steps run in order: send a code with
 * the passcode, verify the code to get the e-mail address, then verify the token to get a session.
 */
package auth2

import app.model.SpringError
import app.network.appServices
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.models.NewPhoneNumberCodeRequest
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
 * Update the phone number: the code texted to the new number, then the token e-mailed to the
 * user, through the app's unauthenticated auth API and PhoneVerificationRepository, against the stand-in.
 * The manifest's Application is not in the build yet: a plain one hosts this.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneVerificationRepositoryTest {
    private val server = StubServer()
    /**
     * The two numbers differ, so the code is found under the new number.
     */
    private val oldPhone = "5551234567"
    private val newPhone = "5559876543"

    @Before
    fun startServer() {
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theNewNumberIsConfirmedByTextedCodeThenEmailedToken() = runBlocking {
        // This passcode must match the one sent in the code request.
        val user = server.addUser(oldPhone, "Ada", "Lovelace", "ada@example.com").apply { passcode = "2468" }
        val service = appServices().create(UnauthenticatedAuthService::class.java)
        val repository = PhoneVerificationRepository(service)

        assertTrue(service.sendNewPhoneNumberCode(NewPhoneNumberCodeRequest(oldPhone, newPhone, "2468")) is Either.Success)
        // The code is read from what the server texted to the new number.
        val email = repository.verifyNewPhoneCode(oldPhone, newPhone, server.codes.getValue(newPhone))
        assertEquals("ada@example.com", (email as Either.Success).value)

        // A wrong token fails first; the correct one still works after that.
        val wrong = repository.verifyNewPhoneToken(oldPhone, newPhone, "not-the-token")
        assertTrue(wrong is Either.Failure && (wrong.value as SpringError).reasonCode == "invalid_token")
        val token = (repository.verifyNewPhoneToken(oldPhone, newPhone, server.resetCodes.getValue(user.id)) as Either.Success).value
        // The session the token opens belongs to a user whose phone is now the new number.
        assertEquals(newPhone, server.sessionUser(token)?.phone)
    }

    @Test
    fun aWrongPasscodeSendsNoCode() = runBlocking {
        // The stored passcode is 2468, but 1357 is sent.
        server.addUser(oldPhone, "Ada", "Lovelace", "ada@example.com").passcode = "2468"
        val result = appServices().create(UnauthenticatedAuthService::class.java)
            .sendNewPhoneNumberCode(NewPhoneNumberCodeRequest(oldPhone, newPhone, "1357"))
        assertTrue(result is Either.Failure && (result.value as SpringError).reasonCode == "phone_passcode_mismatch")
        // No code was stored for any number.
        assertTrue(server.codes.isEmpty())
    }
}
