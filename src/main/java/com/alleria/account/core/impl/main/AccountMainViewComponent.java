/*
 * Adds no members, so any implementer is simply a ViewStateParcelable.
 */
package com.alleria.account.core.impl.main;

import app.coordinator.ViewStateParcelable;

public interface AccountMainViewComponent extends ViewStateParcelable {
}
