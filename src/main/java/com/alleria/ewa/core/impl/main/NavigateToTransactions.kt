package com.alleria.ewa.core.impl.main

import kotlinx.parcelize.Parcelize

/**
 * Carries no data, and equality is by type, so repeated emissions compare equal.
 */
@Parcelize
data object NavigateToTransactions : EwaMainViewState
