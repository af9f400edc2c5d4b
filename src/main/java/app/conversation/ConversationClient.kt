package app.conversation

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
    // app.walletflow.WalletFlowHelper2, which no file declares yet, so it is held untyped.
    lateinit var context: Any
    lateinit var config: DigitalWalletActivityLoader
    lateinit var pending: CoroutineDispatcher
}
