/*
 * Navigation action carrying the input for the card order confirmation screen.
 */
package app.wallet.onboarding2

import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput

internal data class NavigateToCardOrderConfirmation(val input: CardOrderConfirmationInput) : NavigationAction
