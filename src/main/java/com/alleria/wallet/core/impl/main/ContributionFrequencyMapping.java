/*
 * Marker interface extending ViewStateParcelable; it declares no members of its own.
 */
package com.alleria.wallet.core.impl.main;

import app.coordinator.ViewStateParcelable;

public interface ContributionFrequencyMapping extends ViewStateParcelable {
}
