/*
 * Marker for the add-card screen's parcelable view states; it has no members.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import app.coordinator.ViewStateParcelable;

public interface AddCardToGooglePayUiState extends ViewStateParcelable {
}
