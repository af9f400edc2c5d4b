/*
 * Signs each request with OAuth 1.0a before passing it on. It hashes the body, collects the oauth
 * fields, and merges them with the query parameters into one sorted parameter string. It then
 * builds the base string from the method, the normalised URL and that string, signs it with RSA
 * over SHA-256, and sets the result as the Authorization header. The request is otherwise
 * unchanged.
 */
package signing

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature

/**
 * Signs every request of the api.mastercard.com client (app.navigation.NavigationLambda kind 24)
 * with the client's key: an OAuth 1.0a Authorization header (RSA-SHA256, body hash) whose consumer
 * key is [keyId] and whose signature is made with [privateKey].
 */
class ClientCertificateInterceptor(
    private val keyId: String,
    private val privateKey: PrivateKey,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The body is copied into a buffer only so it can be hashed. A request with no body hashes
        // zero bytes.
        val body = Buffer().also { request.body?.writeTo(it) }.readByteArray()
        // Eight random bytes written as lowercase hex give a 16-character nonce.
        val nonce = ByteArray(8).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        // sortedMapOf keeps the keys in alphabetical order, so the header lists them in that
        // order.
        val oauth = sortedMapOf(
            "oauth_body_hash" to base64(MessageDigest.getInstance("SHA-256").digest(body)),
            "oauth_consumer_key" to keyId,
            "oauth_nonce" to nonce,
            "oauth_signature_method" to "RSA-SHA256",
            "oauth_timestamp" to (System.currentTimeMillis() / 1000).toString(),
            "oauth_version" to "1.0",
        )
        val url = request.url
        // A query parameter without a value counts as an empty string, and repeated names all stay
        // in the list.
        val params = (0 until url.querySize).map { url.queryParameterName(it) to (url.queryParameterValue(it) ?: "") } +
            oauth.map { it.key to it.value }
        // Pairs are encoded first, then sorted by name and, for equal names, by value, so the sort
        // order follows the encoded text.
        val paramString = params.map { encode(it.first) to encode(it.second) }
            .sortedWith(compareBy({ it.first }, { it.second }))
            .joinToString("&") { "${it.first}=${it.second}" }
        val defaultPort = (url.scheme == "https" && url.port == 443) || (url.scheme == "http" && url.port == 80)
        val baseUrl = "${url.scheme}://${url.host.lowercase()}${if (defaultPort) "" else ":${url.port}"}${url.encodedPath}"
        val baseString = "${request.method.uppercase()}&${encode(baseUrl)}&${encode(paramString)}"
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(privateKey)
            update(baseString.toByteArray(Charsets.UTF_8))
            base64(sign())
        }
        // oauth_signature is added only after signing, so it is not among the signed parameters.
        // Every header value is percent-encoded again.
        val header = (oauth + ("oauth_signature" to signature)).entries
            .joinToString(",", prefix = "OAuth ") { "${it.key}=\"${encode(it.value)}\"" }
        return chain.proceed(request.newBuilder().header("Authorization", header).build())
    }

    private fun base64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * URLEncoder produces form encoding, so + becomes %20, * becomes %2A, and %7E turns back into
     * ~, giving RFC 3986 percent-encoding.
     */
    private fun encode(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
}
