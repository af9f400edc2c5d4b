/*
 * Parcelable coordinator state that keeps an optional email across saves.
 */
package com.alleria.account.updateemail.impl.coordinator

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateAddressCoordinatorStateHolder(val email: String? = null) : StateHolder
