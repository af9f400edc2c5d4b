package app.walletflow

import app.config.AppConfiguration
import com.braze.Braze

/**
 * Built by the DI graph (app.di2.SwitchingProvider, id 111) from the app configuration and the
 * Braze client, and handed to the wallet main screen's ConversationClient as its context. Nothing
 * reads it yet, so it only holds the two.
 */
class WalletFlowHelper2(
    val appConfiguration: AppConfiguration,
    val brazeClient: Braze,
)
