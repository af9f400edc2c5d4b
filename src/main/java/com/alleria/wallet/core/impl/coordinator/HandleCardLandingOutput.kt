/*
 * Coordinator output wrapping a nullable CardLandingOutput as its only field.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.shared.landing.CardLandingOutput

internal data class HandleCardLandingOutput(val output: CardLandingOutput?) : CoordinatorOutput
