/*
 * Marker interface that puts details types under ViewEffect and declares nothing.
 */
package com.alleria.transactiondetails.impl.details;

import app.coordinator.ViewEffect;

public interface DetailsViewState extends ViewEffect {
}
