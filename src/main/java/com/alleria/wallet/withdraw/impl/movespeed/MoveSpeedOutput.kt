package com.alleria.wallet.withdraw.impl.movespeed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed so hosts can handle every result in an exhaustive when.
 */
sealed interface MoveSpeedOutput : Parcelable {
  @Parcelize
  data object CloseClicked : MoveSpeedOutput

  @Parcelize
  data object ContinueClicked : MoveSpeedOutput

  @Parcelize
  data object TryInstantClicked : MoveSpeedOutput
}
