package storage

import android.content.Context

/** A store bound to a context and its settings (WalletSyncHelper.get builds one per call). */
class ContextualStore(@JvmField val context: Context, @JvmField val settings: StoreSettings)
