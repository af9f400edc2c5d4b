package app.preauth

import app.suspend.SuspendSource
import app.wallet.WalletManager
import app.walletstorage.WalletLocalStorage

/**
 * Implements SuspendSource over the given manager and storage; declares no members here.
 */
internal class WalletManagerRepository(
    private val walletManager: WalletManager,
    private val walletLocalStorage: WalletLocalStorage,
) : SuspendSource
