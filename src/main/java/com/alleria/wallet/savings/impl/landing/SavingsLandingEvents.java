/*
 * Adds no members to ViewStateParcelable; it only narrows the type.
 */
package com.alleria.wallet.savings.impl.landing;

import app.coordinator.ViewStateParcelable;

public interface SavingsLandingEvents extends ViewStateParcelable {
}
