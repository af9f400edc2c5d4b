package com.alleria.wallet.card.impl.reissue.upgradecard;

/**
 * What UpgradeCardLandingFragment's injector casts its component to; the screen component implements it.
 */
public interface UpgradeCardLandingComponent {
}
