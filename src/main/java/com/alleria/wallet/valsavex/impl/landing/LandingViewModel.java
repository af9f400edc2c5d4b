/*
 * Marker interface extending ViewStateParcelable with no members of its own.
 */
package com.alleria.wallet.valsavex.impl.landing;

import app.coordinator.ViewStateParcelable;

public interface LandingViewModel extends ViewStateParcelable {
}
