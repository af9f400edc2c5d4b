/*
 * Navigation event for card activation, limited to the Instant activation type.
 */
package app.signup

import com.alleria.models.api.wallet.cardactivation.CardActivationType

data class NavigateToCardActivation(val activationType: CardActivationType.Instant) : NavigationEvent
