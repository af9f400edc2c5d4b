/*
 * Coordinator output wrapping a nullable CardControlsOutput as its only field.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.cardcontrols.CardControlsOutput

internal data class HandleCardControlsOutput(val output: CardControlsOutput?) : CoordinatorOutput
