package app.network

import app.config.ColorPalette
import app.config.DefaultThemeTokens
import app.config.DefaultTypography
import app.datastore.PreferencesDataStoreRepository
import app.security.device.DeviceIdProvider
import app.security.keystore.EncryptedHeaderProvider
import app.theme.AppTheme
import com.alleria.networking.impl.adapters.AppMoshi
import config.BranchBuildConfig
import devicefingerprint.DeviceFingerprintStore
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import session.SessionIdHandler

/**
 * The app's API clients as the DI graph (app.di2.WalletComponent) builds them: ApiServices with the same
 * interceptors. Signed calls are not made through these: the session handler is not in the build yet.
 */
internal fun appServices(): ApiServices {
    val context = RuntimeEnvironment.getApplication()
    val buildConfig = BranchBuildConfig(context.packageName, "1.0", false)
    return ApiServices(
        Provider { error("no session handler in these tests") },
        UserAgentInterceptor(EncryptedHeaderProvider(buildConfig)),
        DeviceIdInterceptor(DeviceIdProvider(PreferencesDataStoreRepository(context))),
        AppIdInterceptor(AppTheme(ColorPalette(), ColorPalette(), DefaultThemeTokens(), DefaultThemeTokens(), DefaultTypography())),
        DeviceSessionInterceptor(DeviceFingerprintStore(context, SessionIdHandler())),
        AcceptLanguageInterceptor(),
        buildConfig,
        AppMoshi.create(),
    )
}
