package com.alleria.wallet.core.impl.coordinator

import app.wallet.cards.CardProvider

/**
 * Wraps a nullable CardProvider as a CoordinatorOutput, and consumers must handle null.
 */
data class HandleSetPinOutput(val output: CardProvider?) : CoordinatorOutput
