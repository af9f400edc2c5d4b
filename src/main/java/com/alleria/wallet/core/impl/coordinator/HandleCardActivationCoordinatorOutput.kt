/*
 * Coordinator output wrapping a nullable CardActivationCoordinatorOutput, imported under the
 * shorter alias CardActivationOutput.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput as CardActivationOutput

internal data class HandleCardActivationCoordinatorOutput(
    val output: CardActivationOutput?
) : CoordinatorOutput
