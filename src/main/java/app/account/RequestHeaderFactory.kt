package app.account

import app.config.AppConfiguration
import app.security.keystore.DeviceIdProvider
import app.security.keystore.EncryptedHeaderProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the encrypted device-id and user-agent providers, the app configuration and a dispatcher.
 */
internal class RequestHeaderFactory(
    private val getEncryptedDeviceId: DeviceIdProvider,
    private val getEncryptedUserAgent: EncryptedHeaderProvider,
    private val appConfiguration: AppConfiguration,
    private val dispatcher: CoroutineDispatcher,
)
