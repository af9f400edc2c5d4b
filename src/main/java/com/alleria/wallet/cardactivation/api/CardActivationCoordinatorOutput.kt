/*
 * Parcelable results the card activation coordinator reports: continue with a chosen card order
 * option, continue with an instant card look-up result, or finish. A finish counts as successful
 * unless withSuccess is false.
 */
package com.alleria.wallet.cardactivation.api

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import app.parcel8.CardOrderOption
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import kotlinx.parcelize.Parcelize

sealed interface CardActivationCoordinatorOutput : ViewStateParcelable {

  @Parcelize
  data class ContinueWithCardOrder(
    val selection: CardOrderOption
  ) : CardActivationCoordinatorOutput

  @Parcelize
  data class ContinueWithInstantCardLookUpResult(
    val result: InstantCardLookUpResult
  ) : CardActivationCoordinatorOutput

  @Parcelize
  data class Finish(val withSuccess: Boolean = true) : CardActivationCoordinatorOutput
}
