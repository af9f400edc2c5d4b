/*
 * Defines the three results the speed screen sends; each is a parcelable singleton, so it can be
 * carried in view state.
 */
package com.alleria.wallet.withdraw.impl.movespeed

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface MoveSpeedOutput : ViewStateParcelable {
  @Parcelize
  data object CloseClicked : MoveSpeedOutput

  @Parcelize
  data object ContinueClicked : MoveSpeedOutput

  @Parcelize
  data object TryInstantClicked : MoveSpeedOutput
}
