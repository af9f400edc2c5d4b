/*
 * Parcelable coordinator state carrying one optional previous theme setting, null unless one is
 * given.
 */
package com.alleria.account.core.impl.coordinator

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import com.alleria.models.api.profile.ThemeSetting as AppearanceMode

@Parcelize
public data class AccountCoordinatorStateHolder(
    val oldThemeSetting: AppearanceMode? = null,
) : StateHolder
