/*
 * Marker for the screen's events, typed as view effects.
 */
package com.alleria.account.statements.impl.create;

import app.coordinator.ViewEffect;

public interface CreateStatementEvent extends ViewEffect {
}
