/*
 * Parcelable snapshot of the flow's progress: the three launch values plus the organization mode
 * and cancel permission, along with a nullable redirect deeplink, organization id, organization
 * name and location id.
 */
package com.alleria.onboarding.locations.impl.milero

import app.coordinator.StateHolder
import app.ui.theme.LocationMode
import com.alleria.models.api.locations.LocationSelectionFlow
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MileRoCoordinatorStateHolder(
    val disableBackNav: Boolean,
    val noCurrentEmployer: Boolean,
    val flowReason: LocationSelectionFlow,
    val orgFlowType: LocationMode,
    val allowCancel: Boolean,
    val redirectDeeplink: String?,
    val orgId: Long?,
    val selectedOrgName: String?,
    val locationId: String?
) : StateHolder
