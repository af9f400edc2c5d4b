/*
 * Empty type that Hilt_BarcodeScannerFragment casts its component to before injecting.
 */
package com.alleria.scanner.impl.barcodescanner;

public interface BarcodeScannerComponent {
}
