package ud

/** R8's name for the wallet coordinator's hub flow step (ConnectedAccountsLambda2 cases 21-24). */
typealias a_2 = com.alleria.wallet.core.impl.coordinator.HubFlowStep
