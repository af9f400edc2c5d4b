package com.alleria.account.core.impl.workplaces

import app.coordinator.ViewState
import app.ui2.ItemList

/**
 * All fields are vals, so any change needs a new instance.
 */
internal data class WorkplacesViewState(
    val ewaFeatureNameRes: Int,
    val workplaces: ItemList,
    val isLoading: Boolean
) : ViewState
