package app.auth.login

import android.net.Uri
import app.config.ApiBaseUrl
import app.security.device.DeviceIdProvider
import app.security.keystore.EncryptedHeaderProvider

class LoginUriBuilder(
    private val getEncryptedDeviceId: DeviceIdProvider,
    private val getEncryptedUserAgent: EncryptedHeaderProvider,
) {

    suspend fun buildLoginUri(): String {
        // Keys are the header names lowercased, "user-agent" and "device-id"; appendQueryParameter
        // percent-encodes each key and value.
        // Read through the app config, where one setting can point it at another server.
        return Uri.parse(ApiBaseUrl.resolve("https://sso-auth.example/authorization/login-uri"))
            .buildUpon()
            .appendQueryParameter("User-Agent".lowercase(), getEncryptedUserAgent.getHeader())
            .appendQueryParameter("Device-ID".lowercase(), getEncryptedDeviceId.getDeviceId())
            .build()
            .toString()
    }
}
