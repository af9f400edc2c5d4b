/*
 * Marker interface extending ViewEffect, with no members of its own.
 */
package com.alleria.account.statements.impl.list;

import app.coordinator.ViewEffect;

public interface StatementsListNavigator extends ViewEffect {
}
