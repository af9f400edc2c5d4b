package app.network

import auth.AuthHandler
import app.signup.send.JwtHandler
import com.alleria.networking.impl.response.jsonadapter.GenericErrorAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import app.logging.logError
import app.logging.tag
import okhttp3.Interceptor
import okhttp3.Response
import app.util.extractBearerToken
import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * An interceptor that manages authentication for HTTP requests by including an authorization token.
 * It also handles token expiration and refreshes it if necessary.
 *
 * @param authHandler Manages authentication state and token updates.
 * @param jwtHandler Decodes JWT tokens to check their validity.
 * @param moshi Converts JSON responses into structured error data.
 * @param dispatcher Coroutine context used to run the blocking authentication calls.
 */
internal class AuthInterceptor(
    private val authHandler: AuthHandler,
    private val jwtHandler: JwtHandler,
    private val moshi: Moshi,
    private val dispatcher: CoroutineDispatcher,
) : Interceptor {

    private val logger by tag()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Retrieve the current authentication token.
        val token = runBlocking(dispatcher) {
            // Trimming makes the Authorization header and the JWT decoding see the same token,
            // with no surrounding whitespace.
            authHandler.sessionState.await().trim()
        }

        // A null payload or missing expiry is not treated as expired, so the request is still
        // sent.
        val jwtPayload = jwtHandler.decodePayload(token)

        // Handle expired tokens: notify the auth handler and abort the request.
        if (jwtPayload?.exp?.let { it <= System.currentTimeMillis() / 1000 } == true) {
            // Expiry is in epoch seconds, and an expiry equal to now counts as expired. The
            // request is never sent.
            runBlocking(dispatcher) { authHandler.sendCode() }
            throw IOException("Token is expired.")
        }

        // Attach the bearer token; fall back to an empty Authorization header on failure.
        val cleanedRequest = try {
            val newRequest = request.newBuilder()
            newRequest.header(
                name = "Authorization",
                value = "Bearer $token",
            )
            newRequest.build()
        } catch (e: Exception) {
            // OkHttp rejects invalid header values. The request then goes out with an empty
            // Authorization value instead of failing.
            logger.logError(e)
            val newRequest = request.newBuilder()
            newRequest.header(
                name = "Authorization",
                value = "",
            )
            newRequest.build()
        }

        val response = chain.proceed(cleanedRequest)

        val responseCode = response.code
        // Successful response: extract and update the new authorization token.
        if (responseCode in 200..<300) {
            // Only 2xx responses rotate the token. If the header is missing, the error is logged
            // and the stored token is kept.
            val tokenHeader = response.header("Authorization")
            val newToken = tokenHeader?.extractBearerToken()
            if (newToken != null) {
                runBlocking(dispatcher) { authHandler.updateToken(newToken = newToken) }
            } else {
                logger.logError(IOException("Token missing from response header."))
            }
        }
        // Unauthorized response: pass the server's error message to the auth handler.
        else if (responseCode == HTTP_UNAUTHORIZED) {
            // Read the error message from the response body.
            val message = try {
                response.body?.source()?.let {
                    // A body that does not parse gives a null message, and sendCode is still
                    // called.
                    GenericErrorAdapter(moshi).fromJson(JsonReader.of(it))?.dialogContent?.errorMessage()
                }
            } catch (e: Exception) {
                logger.logError(e)
                null
            }
            response.close()
            runBlocking(dispatcher) { authHandler.sendCode(message = message) }
            // A 401 never reaches the caller as a response. Other non-2xx codes pass through
            // unchanged.
            throw IOException("Code $HTTP_UNAUTHORIZED: Invalid token.")
        }

        return response
    }
}
