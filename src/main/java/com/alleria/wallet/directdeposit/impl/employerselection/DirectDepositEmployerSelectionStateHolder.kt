/*
 * Parcelable state for employer selection. It holds the current location's id, name and optional
 * address, and its organization, which starts as null. It also holds the organization settings and
 * flags for the locationless flow and for restriction.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import android.os.Parcelable
import app.coordinator.StateHolder
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectDepositEmployerSelectionStateHolder(
    val currentLocationId: String,
    val currentLocationAddress: String?,
    val currentLocationName: String,
    val org: Organization? = null,
    val orgSettings: OrganizationSettings,
    val isLocationlessFlow: Boolean,
    val isRestricted: Boolean
) : StateHolder, Parcelable
