/*
 * Marker interface extending ViewStateParcelable, with no added members.
 */
package com.alleria.account.statements.impl.list;

import app.coordinator.ViewStateParcelable;

public interface StatementsListUiState extends ViewStateParcelable {
}
