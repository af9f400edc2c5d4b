/*
 * Immutable state for the workplaces screen: a feature-name string resource, workplace locations
 * and a loading flag.
 */
package com.alleria.account.core.impl.workplaces

import app.coordinator.ViewState
import com.alleria.models.api.location.Location
import kotlinx.collections.immutable.ImmutableList

internal data class WorkplacesViewState(
    val ewaFeatureNameRes: Int,
    val workplaces: ImmutableList<Location>,
    val isLoading: Boolean
) : ViewState
