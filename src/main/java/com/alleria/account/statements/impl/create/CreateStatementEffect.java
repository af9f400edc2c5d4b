/*
 * Marker for the screen's effects, typed as parcelable view-state values.
 */
package com.alleria.account.statements.impl.create;

import app.coordinator.ViewStateParcelable;

public interface CreateStatementEffect extends ViewStateParcelable {
}
