/*
 * Marker interface that puts details types under ViewStateParcelable and declares nothing.
 */
package com.alleria.transactiondetails.impl.details;

import app.coordinator.ViewStateParcelable;

public interface DetailsViewEvent extends ViewStateParcelable {
}
