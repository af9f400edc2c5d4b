package com.alleria.wallet.savings.impl.landing

/**
 * The two singleton actions app.reflection.bridge.ShowSheetCoroutine hands to its callback (kinds 1
 * and 2). No screen in the tree reads them; they carry nothing beyond their identity.
 */
data object DisconnectAccountOutput

/** See [DisconnectAccountOutput]: ShowSheetCoroutine's kind 2 action. */
data object ValsaVexLandingAction
