/*
 * Rewards action carrying in-store offers for a map and its camera position.
 */
package app.rewards

import com.alleria.models.api.rewards.InStoreOffer
import com.google.android.gms.maps.model.CameraPosition

data class NavigateToRewardsMap(val mapItems: List<InStoreOffer>,
                                val cameraPosition: CameraPosition) : RewardsAction
