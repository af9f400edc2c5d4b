package app.walletstorage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.alleria.models.api.wallet.WalletPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import serialization.MoshiSerializer

/**
 * The wallet preferences kept on the device (the last daily ATM limit, the cash-deposit and Ingo
 * intros seen). An unreadable file is replaced by the defaults.
 */
class WalletLocalStorage(
    private val context: Context,
    moshi: Moshi,
) {

    private val Context.walletPreferences: DataStore<WalletPreferences> by dataStore(
        fileName = "wallet_preferences",
        serializer = MoshiSerializer(moshi, WalletPreferences::class.java, WalletPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { WalletPreferences() },
    )

    suspend fun getWalletPreferences(): WalletPreferences = context.walletPreferences.data.first()

    suspend fun updateWalletPreferences(transform: (WalletPreferences) -> WalletPreferences) {
        context.walletPreferences.updateData { transform(it) }
    }
}
