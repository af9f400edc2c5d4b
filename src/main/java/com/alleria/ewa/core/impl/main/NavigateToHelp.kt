package com.alleria.ewa.core.impl.main

import kotlinx.parcelize.Parcelize

/**
 * Carries no state, so restoring from a Parcel yields this same instance.
 */
@Parcelize
data object NavigateToHelp : EwaMainViewState
