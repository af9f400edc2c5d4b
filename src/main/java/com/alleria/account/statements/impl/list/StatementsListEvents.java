package com.alleria.account.statements.impl.list;

import app.coordinator.ViewState;

/**
 * Extends ViewState and adds no methods.
 */
public interface StatementsListEvents extends ViewState {
}
