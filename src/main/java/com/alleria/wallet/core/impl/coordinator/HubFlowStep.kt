package com.alleria.wallet.core.impl.coordinator

/**
 * The card hub flow the wallet coordinator is in (WalletCoordinatorStateHolder.hubFlowStep), as
 * ConnectedAccountsLambda2 cases 21-24 set it: reordering a card, getting the physical card, or
 * upgrading the card.
 */
enum class HubFlowStep {
    Reorder,
    Physical,
    Upgrade,
}
