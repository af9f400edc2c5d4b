package com.alleria.account.core.impl.workplaces;

import app.coordinator.ViewEffect;

/**
 * Effect type for MileRoParams; it declares nothing beyond ViewEffect.
 */
public interface MileRoEvent extends ViewEffect {
}
