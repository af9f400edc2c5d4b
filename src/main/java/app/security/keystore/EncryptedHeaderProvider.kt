package app.security.keystore

import android.os.Build
import config.BranchBuildConfig

/**
 * The User-Agent the app sends with its requests and login link: the application id and version,
 * then the Android release and device model, e.g. "com.example.app/1.2.3 (Android 14; Pixel 8)".
 */
class EncryptedHeaderProvider(
    private val buildConfig: BranchBuildConfig,
) {
    fun getHeader(): String =
        "${buildConfig.applicationId}/${buildConfig.version} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
