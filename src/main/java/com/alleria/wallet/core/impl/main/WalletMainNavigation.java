/*
 * Marker interface extending ViewEffect; it adds no members of its own.
 */
package com.alleria.wallet.core.impl.main;

import app.coordinator.ViewEffect;

public interface WalletMainNavigation extends ViewEffect {
}
