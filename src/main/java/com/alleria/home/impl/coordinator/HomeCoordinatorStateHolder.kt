/*
 * Parcelable home coordinator state: user ID, loading flag and email-verified flag.
 */
package com.alleria.home.impl.coordinator

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeCoordinatorStateHolder(
    val userId: String,
    val isLoading: Boolean,
    val isEmailVerified: Boolean
) : StateHolder
