/*
 * Carries a TorteZoCoordinatorInput as a CardControlsData navigation entry.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput

public data class NavigateToTorteZoCoordinator(val input: TorteZoCoordinatorInput) : CardControlsData
