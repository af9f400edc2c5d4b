/*
 * Runs at app start as the network security module and brings the platform's security provider up
 * to date. If the Play services provider update fails, the error is logged and startup goes on. On
 * Android 9 only, Conscrypt is also put first in the provider list, so it is preferred over the
 * others.
 */
package app.security

import android.content.Context
import android.os.Build
import app.initializer.InAppModule
import app.initializer.InitializerType
import app.logging.logError
import com.google.android.gms.security.ProviderInstaller
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate
import org.conscrypt.Conscrypt
import java.security.Security

internal class NetworkSecurityInitializer(
    private val context: Context,
) : InAppModule() {

    private val logger by LoggerTagDelegate()

    override val type = InitializerType.NETWORK_SECURITY

    override fun initialize() {
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (e: Exception) {
            logger.logError(e)
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        }
    }
}
