/*
 * Parcelable holder of the business and deep-link flags, both false by default.
 */
package com.alleria.account.statements.impl.list

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatementsListStateHolder(
    val isBusiness: Boolean = false,
    val fromDeepLink: Boolean = false
) : StateHolder
