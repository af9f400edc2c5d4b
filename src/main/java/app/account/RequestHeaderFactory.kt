package app.account

import app.config.AppConfiguration
import app.security.keystore.DeviceIdProvider
import app.security.keystore.EncryptedHeaderProvider
import com.alleria.models.api.wallet.AppInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds the encrypted device-id and user-agent providers, the app configuration and a dispatcher.
 */
class RequestHeaderFactory(
    private val getEncryptedDeviceId: DeviceIdProvider,
    private val getEncryptedUserAgent: EncryptedHeaderProvider,
    private val appConfiguration: AppConfiguration,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The device id, user agent and App-ID the card widgets send as request headers (the same
     * values the network interceptors send), read on [dispatcher].
     */
    suspend operator fun invoke(): AppInfo = withContext(dispatcher) {
        AppInfo(
            deviceId = getEncryptedDeviceId(),
            userAgent = getEncryptedUserAgent.getHeader(),
            appId = appConfiguration.brand.appId,
        )
    }
}
