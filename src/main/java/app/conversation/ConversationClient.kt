package app.conversation

import app.walletflow.WalletFlowHelper2
import app.wallet2.DigitalWalletActivityLoader
import app.wallet2.TapAndPayClientHolder
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The wallet main screen's digital-wallet (Google Pay) helpers, configured through properties by
 * the injector: the TapAndPay client [handler], the wallet flow helper as [context], the digital
 * wallet activity loader as [config] and the dispatcher its work runs on as [pending].
 */
internal class ConversationClient {
    lateinit var handler: TapAndPayClientHolder
    lateinit var context: WalletFlowHelper2
    lateinit var config: DigitalWalletActivityLoader
    lateinit var pending: CoroutineDispatcher
}
