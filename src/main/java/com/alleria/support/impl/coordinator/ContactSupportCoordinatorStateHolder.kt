/*
 * Parcelable coordinator state that holds the launch input's three fields plus organization
 * settings, so all of it fits in a Bundle.
 */
package com.alleria.support.impl.coordinator

import com.alleria.models.api.ewa.OrganizationSettings
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactSupportCoordinatorStateHolder(
    val callingClassName: String,
    val overridePhoneNumber: String?,
    val showChatOnOpen: Boolean,
    val orgSettings: OrganizationSettings,
) : StateHolder
