/*
 * Carries a ValsaVexCoordinatorInput as a CardControlsData navigation entry.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput

public data class NavigateToValsaVex(
    val input: ValsaVexCoordinatorInput
) : CardControlsData
