/*
 * Marker ViewStateParcelable type for workplace screen state; declares no members.
 */
package com.alleria.account.core.impl.workplaces;

import app.coordinator.ViewStateParcelable;

public interface WorkplacesState extends ViewStateParcelable {
}
