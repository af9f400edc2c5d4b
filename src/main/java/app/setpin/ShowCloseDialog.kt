/*
 * Event asking the screen to show its close dialog for a card.
 */
package app.setpin

import com.alleria.models.api.wallet.Card

data class ShowCloseDialog(val card: Card) : ViewEvent
