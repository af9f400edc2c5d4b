package app.config

import android.util.Base64
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec

/**
 * The key the api.mastercard.com client (app.navigation.NavigationLambda kind 24) signs its requests
 * with: a key id and an RSA private key. No file holds them: like [ApiBaseUrl]'s server they are
 * supplied at run time, as the system properties [KEY_ID_PROPERTY] (the key id) and
 * [PRIVATE_KEY_PROPERTY] (the private key, PKCS#8, base64).
 */
object MastercardApiKey {
    /** System property holding the key id the Mastercard API knows the app's key by. */
    const val KEY_ID_PROPERTY = "app.mastercard.keyId"

    /** System property holding the RSA private key (PKCS#8, base64) the Mastercard requests are signed with. */
    const val PRIVATE_KEY_PROPERTY = "app.mastercard.privateKey"

    /** The key id; throws when [KEY_ID_PROPERTY] is not set. */
    @JvmStatic
    fun keyId(): String = setting(KEY_ID_PROPERTY)

    /** The private key; throws when [PRIVATE_KEY_PROPERTY] is not set or holds no PKCS#8 RSA key. */
    @JvmStatic
    fun privateKey(): PrivateKey = KeyFactory.getInstance("RSA")
        .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(setting(PRIVATE_KEY_PROPERTY), Base64.DEFAULT)))

    private fun setting(name: String): String =
        System.getProperty(name)?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("The Mastercard API key is not set (system property $name)")
}
