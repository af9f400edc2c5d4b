package com.alleria.account.statements.impl.list;

import app.coordinator.ViewState;

/**
 * Extends ViewState and adds no methods.
 */
public interface StatementsListEvents extends ViewState {
    /** The back button of the list's top bar. */
    StatementsListEvents BackEvent = new StatementsListEvents() { };

    /** The list's dispute link. */
    StatementsListEvents DisputeStartEvent = new StatementsListEvents() { };
}
