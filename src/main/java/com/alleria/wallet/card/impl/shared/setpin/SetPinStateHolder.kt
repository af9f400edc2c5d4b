/*
 * Parcelable set-PIN state: the card, and whether to show the close dialog.
 */
package com.alleria.wallet.card.impl.shared.setpin

import com.alleria.models.api.wallet.Card
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetPinStateHolder(
  val card: Card,
  val showCloseDialog: Boolean
) : StateHolder
