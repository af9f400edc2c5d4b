package app.wallet.widget

import kotlinx.coroutines.CoroutineScope

// Loads the card account for kind 0, the wallet account balance otherwise.
fun BaseTransactionWidget.balanceLoadCoroutine(kind: Int): suspend CoroutineScope.() -> Any? = {
  when (kind) {
    // Every kind other than 0 loads the wallet account, which carries the balance.
    0 -> getCardAccountAndDisputeBalance.loadCardAccount(0)
    else -> walletAccountRepository.getWalletAccount()
  }
}
