/*
 * Adds no members to ViewEffect; implementers only gain this narrower type.
 */
package com.alleria.wallet.savings.impl.landing;

import app.coordinator.ViewEffect;

public interface SavingsLandingState extends ViewEffect {
}
