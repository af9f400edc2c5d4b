package app.withdraw2

import providers.CardNumberProvider

/**
 * Action that carries the card picked in the card flow (WithdrawResultForwarder's second mode).
 */
data class InterimResultEvent(
  val card: CardNumberProvider
) : WithdrawCoordinatorAction
