/*
 * Results the rewards map screen sends out: back navigation, a tapped item together with the
 * user's location, or a request for online offers.
 */
package com.alleria.rewards.impl.map

import app.coordinator.ViewStateParcelable
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import app.parcel6.ItemModel
import kotlinx.parcelize.Parcelize

sealed interface RewardsMapOutput : ViewStateParcelable {
  @Parcelize
  data object BackClicked : RewardsMapOutput

  @Parcelize
  data class ItemClicked(val item: ItemModel, val userLocation: LatLng) : RewardsMapOutput

  @Parcelize
  data object ViewOnlineOffersClicked : RewardsMapOutput
}
