package com.alleria.wallet.core.impl.coordinator

import cardactivation.CardActivationOutput

/**
 * Wraps the card activation result; the output may be null.
 */
internal data class HandleCardActivationCoordinatorOutput(
    val output: CardActivationOutput?
) : CoordinatorOutput
