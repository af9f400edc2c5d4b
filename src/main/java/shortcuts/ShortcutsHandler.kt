package shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import app.config.AppConfiguration
import app.deeplink.api.DeepLinkDispatcher
import app.suspend.LocationRepository
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.core.impl.R

/**
 * Keeps the app's launcher shortcuts (quick actions) in line with what the user can reach: the
 * wallet's add funds and move funds while the wallet home can be shown, and the pay advance while
 * the location has the pay tab. Each shortcut opens its deep link through the dispatcher, with the
 * shortcut id along (DeepLinkHandler reports its use).
 */
class ShortcutsHandler(
    private val context: Context,
    private val appConfiguration: AppConfiguration,
    private val locationRepository: LocationRepository,
    private val deepLinkDispatcher: DeepLinkDispatcher,
) {
    /**
     * Publishes the wallet shortcuts when [walletUsable] and there is a [cardAccount]; otherwise
     * (an error or locked wallet) removes them.
     */
    fun removeShortcut(cardAccount: CardAccount?, walletUsable: Boolean) {
        if (walletUsable && cardAccount != null) {
            push(ADD_FUNDS_ID, "screens/wallet/add-funds", R.string.shortcut_add_funds)
            push(MOVE_FUNDS_ID, "screens/wallet/move-funds", R.string.shortcut_move_funds)
        } else {
            ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(ADD_FUNDS_ID, MOVE_FUNDS_ID))
        }
    }

    /** Publishes the pay advance shortcut while the current location has the pay tab, else removes it. */
    fun updateEwaShortcuts() {
        if (locationRepository.hasEwaTab()) {
            push(TAKE_ADVANCE_ID, "screens/pay", R.string.shortcut_take_advance)
        } else {
            ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(TAKE_ADVANCE_ID))
        }
    }

    private fun push(id: String, path: String, labelRes: Int) {
        val label = context.getString(labelRes)
        // A launcher shortcut's intent must name an action (ShortcutInfo rejects one without).
        val intent = deepLinkDispatcher.createIntent(context, appConfiguration.deepLinkScheme + path, id).setAction(Intent.ACTION_VIEW)
        val shortcut = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
    }

    private companion object {
        const val ADD_FUNDS_ID = "wallet_add_funds"
        const val MOVE_FUNDS_ID = "wallet_move_funds"
        const val TAKE_ADVANCE_ID = "pay_take_advance"
    }
}
