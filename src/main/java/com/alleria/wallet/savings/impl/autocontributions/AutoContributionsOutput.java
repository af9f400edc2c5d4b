package com.alleria.wallet.savings.impl.autocontributions;

import app.coordinator.ViewStateParcelable;

/**
 * Marker for parcelable results of this screen; declares no members.
 */
public interface AutoContributionsOutput extends ViewStateParcelable {
}
