/*
 * Each test runs one request through an OkHttp client with two interceptors: AuthInterceptor
 * first, then a lambda that plays the server and records what reached it in sent. The AuthHandler
 * object records rotated tokens in stored and session-ending messages in loggedOut. The tests read
 * the interceptor's effect on the session from these fields. JUnit makes a new instance for each
 * test, so the fields start empty every time.
 */
package app.network

import auth.AuthHandler
import auth.jwt.JwtDecoder
import com.alleria.networking.impl.adapters.AppMoshi
import java.io.IOException
import java.util.Base64
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The session rules every signed-in call rests on (AuthInterceptor with the app's JwtDecoder and Moshi): an expired
 * token ends the session before the call, a 2xx reply rotates the token, a 401 ends the session with the server's
 * message (Spring or legacy "meta" error body), and other errors reach the caller.
 */
class AuthInterceptorTest {

    /**
     * The same Moshi instance feeds JwtDecoder and AuthInterceptor, so error bodies are parsed
     * with the app's adapters.
     */
    private val moshi = AppMoshi.create()
    /**
     * Every token handed to updateToken, in order; empty means the session token was not rotated.
     */
    private val stored = mutableListOf<String>()
    /**
     * The message of each sendCode call; a null entry means the session ended with no message from
     * the server.
     */
    private val loggedOut = mutableListOf<String?>()
    /**
     * The request as the fake server received it; it stays null when the interceptor stopped the
     * call first.
     */
    private var sent: Request? = null

    /**
     * exp is now in epoch seconds plus expiresIn, so -60 gives a token that expired a minute ago
     * and 3600 gives one valid for an hour. The success test shows the last segment is not checked
     * before sending.
     */
    private fun token(expiresIn: Long): String {
        val payload = """{"sub":"user-7","exp":${System.currentTimeMillis() / 1000 + expiresIn}}"""
        return "eyJhbGciOiJIUzI1NiJ9." + Base64.getEncoder().encodeToString(payload.toByteArray()) + ".sig"
    }

    /** One call through the interceptor with [session] as the stored token; the server answers [code] and [body]. */
    private fun call(session: String, code: Int, body: String = "{}", rotated: String? = null): Response {
        // sessionState is already complete, so the interceptor never waits for a token;
        // requireUserId throws if it is ever called.
        val handler = object : AuthHandler {
            override val sessionState: Deferred<String> = CompletableDeferred(session)
            override val userId = ""
            override suspend fun isLoggedIn() = true
            override suspend fun requireUserId(token: String) = error("not used")
            override suspend fun updateToken(newToken: String) { stored += newToken }
            override suspend fun sendCode(message: String?, isError: Boolean, showDialog: Boolean) { loggedOut += message }
        }
        // AuthInterceptor is added first, so it sees the request before the fake server and the
        // response after it.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(handler, JwtDecoder(moshi), moshi, Dispatchers.Unconfined))
            .addInterceptor { chain ->
                sent = chain.request()
                // The lambda never calls proceed, so no network is used; a non-null rotated
                // becomes an Authorization header on the reply.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                    .apply { rotated?.let { header("Authorization", "Bearer $it") } }
                    .body(body.toResponseBody()).build()
            }
            .build()
        // The URL only has to be well formed; the last interceptor answers every call.
        return client.newCall(Request.Builder().url("http://127.0.0.1/p1/users/7").build()).execute()
    }

    /**
     * Returns the IOException the block threw. The throw after fail exists only because fail
     * returns normally as far as Kotlin can tell.
     */
    private fun failing(block: () -> Unit): IOException {
        try { block() } catch (e: IOException) { return e }
        fail("the call went through"); throw AssertionError()
    }

    @Test
    fun expiredTokenEndsTheSessionAndTheCallIsNeverSent() {
        val e = failing { call(token(expiresIn = -60), 200) }
        assertEquals("Token is expired.", e.message)
        // Null proves the expired token stopped the call before it reached the server.
        assertNull(sent)
        assertEquals(listOf<String?>(null), loggedOut)
    }

    @Test
    fun successSendsTheTrimmedBearerTokenAndStoresTheRotatedOne() {
        val session = token(expiresIn = 3600)
        // The stored token is padded with a space and a newline; the header check below shows both
        // are trimmed off.
        val response = call(" $session\n", 200, rotated = "next.token.sig")
        assertEquals(200, response.code)
        assertEquals("Bearer $session", sent!!.header("Authorization"))
        assertEquals(listOf("next.token.sig"), stored)
        assertTrue(loggedOut.isEmpty())
    }

    @Test
    fun unauthorizedEndsTheSessionWithTheSpringErrorMessage() {
        // The 401 also carries a rotated header, and stored stays empty, so a token on a 401 is
        // not kept.
        val e = failing { call(token(3600), 401, """{"status":401,"message":"Your session ended elsewhere"}""", rotated = "x.y.z") }
        // The exception message is fixed; the server's message goes only to sendCode.
        assertEquals("Code 401: Invalid token.", e.message)
        assertEquals(listOf<String?>("Your session ended elsewhere"), loggedOut)
        assertTrue(stored.isEmpty())
    }

    @Test
    fun unauthorizedReadsTheLegacyMetaErrorAndAnUnreadableBodyGivesNoMessage() {
        // For a legacy body, errorDetail is passed on, not errorTitle.
        failing { call(token(3600), 401, """{"data":null,"meta":{"code":401,"errorTitle":"Signed out","errorDetail":"Log in again"}}""") }
        failing { call(token(3600), 401, "<html>Unauthorized</html>") }
        // Both calls end the session, in order; the HTML body gives a null message.
        assertEquals(listOf<String?>("Log in again", null), loggedOut)
    }

    @Test
    fun otherErrorsReachTheCallerWithoutEndingTheSession() {
        // A 500 comes back as a response rather than an exception, and its rotated header is not
        // stored.
        val response = call(token(3600), 500, """{"status":500,"message":"Try later"}""", rotated = "x.y.z")
        assertEquals(500, response.code)
        assertTrue(loggedOut.isEmpty())
        assertTrue(stored.isEmpty())
    }
}
