/*
 * Parcelable screen state with the initialization and first-fetch flags, the permission flag, the
 * user location and a rolling cache of offer map results.
 */
package com.alleria.rewards.impl.map

import android.os.Parcelable
import app.location.OfferMapItem
import com.alleria.maps.api.util.RollingMapResultsCache
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

@Parcelize
data class RewardsMapStateHolder(
  val isFirstMapFetch: Boolean,
  val isInitialized: Boolean,
  val hasLocationPermission: Boolean,
  val userLocation: LatLng,
  val rewardsCache: RollingMapResultsCache<OfferMapItem>,
) : Parcelable, StateHolder
