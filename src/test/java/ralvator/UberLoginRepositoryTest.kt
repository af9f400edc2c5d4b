package ralvator

import app.model.SpringError
import app.network.appServices
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.uberprocard.model.LogInCodeRequest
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
 * Log in (phone number, texted code, session) through the app's own clients: the RalvaTor API
 * built by ApiServices with the interceptors the DI graph gives it, against the back-end stand-in.
 * The manifest's Application (UberProCardApplication) is not in the build yet: a plain one hosts this.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UberLoginRepositoryTest {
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

    private fun repository() = UberLoginRepository(appServices().create(RalvaTorApi::class.java))

    @Test
    fun theTextedCodeLogsInOnceAndGivesTheSessionToken() = runBlocking {
        server.addUser(phone, "Ada", "Lovelace", "ada@example.com")
        val repository = repository()

        assertTrue(repository.requestLoginCode(LogInCodeRequest(phone)) is Either.Success)
        val code = server.codes.getValue(phone)
        val token = (repository.login(phone, code) as Either.Success).value
        assertEquals(phone, server.sessionUser(token)?.phone)

        val again = repository.login(phone, code)
        assertTrue(again is Either.Failure && (again.value as SpringError).reasonCode == "invalid_code")
    }

    @Test
    fun anUnknownNumberGetsNoCode() = runBlocking {
        val result = repository().requestLoginCode(LogInCodeRequest(phone))
        assertTrue(result is Either.Failure && (result.value as SpringError).reasonCode == "user_not_found")
        assertTrue(server.codes.isEmpty())
    }
}
