package walletdata

import app.preauth.PreAuthInstantCardHandler

/**
 * The instant card repository CardActivationViewModel takes is the pre-auth handler SwitchingProvider
 * passes; its api (app.suspend2.InstantCardManager) declares the activation calls. No service in this
 * build declares those endpoints, so nothing implements the manager yet.
 */
typealias InstantCardRepository = PreAuthInstantCardHandler
