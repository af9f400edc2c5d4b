/*
 * Marker type for barcode scanner view effects, adding nothing to ViewEffect.
 */
package com.alleria.scanner.impl.barcodescanner;

import app.coordinator.ViewEffect;

public interface BarcodeScannerBinding extends ViewEffect {
}
