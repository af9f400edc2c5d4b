package app.wallet.util

import android.content.Context

/**
 * The app-scoped store the AppSet ID falls back on; one instance per process (WalletSyncHelper
 * creates it under the class lock), keeping the application context.
 */
class AppSetIdFallbackStore(@JvmField val context: Context) {
    companion object {
        @JvmField
        var instance: AppSetIdFallbackStore? = null
    }
}
