package com.alleria.wallet.card.api.reissue

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * How the upgrade-card landing ends: the user chose to upgrade (order a personalised card) or
 * closed it.
 */
sealed interface UpgradeCardLandingOutput : ViewStateParcelable {
    @Parcelize
    data object ButtonClicked : UpgradeCardLandingOutput

    @Parcelize
    data object CloseClicked : UpgradeCardLandingOutput
}
