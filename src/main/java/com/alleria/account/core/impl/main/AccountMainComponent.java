/*
 * Adds no members, so any implementer is simply a ViewEffect.
 */
package com.alleria.account.core.impl.main;

import app.coordinator.ViewEffect;

public interface AccountMainComponent extends ViewEffect {
}
