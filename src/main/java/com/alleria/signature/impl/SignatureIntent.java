/*
 * Marker type for signature-screen messages; it adds nothing to ViewEffect.
 */
package com.alleria.signature.impl;

import app.coordinator.ViewEffect;

public interface SignatureIntent extends ViewEffect {
}
