/*
 * Empty interface that only extends ViewStateParcelable, declaring no members.
 */
package com.alleria.wallet.googlepay.impl.success;

import app.coordinator.ViewStateParcelable;

public interface GooglePaySuccessContract extends ViewStateParcelable {
}
