package app.wallet.widget

import app.repository.WalletAccountRepositoryImpl
import kotlinx.coroutines.CoroutineScope

// Loads the card account for kind 0, the wallet account balance otherwise.
fun BaseTransactionWidget.balanceLoadCoroutine(kind: Int): suspend CoroutineScope.() -> Any? = {
  when (kind) {
    // Every kind other than 0 reaches the cast below, which throws ClassCastException unless
    // walletAccountRepository is a WalletAccountRepositoryImpl.
    0 -> getCardAccountAndDisputeBalance.loadCardAccount(0)
    else -> (walletAccountRepository as WalletAccountRepositoryImpl).walletAccountManager.fetchBalance(0, 4)
  }
}
