/*
 * Empty marker extending ViewStateParcelable; WalletCoordinatorCaseInvoker case 1 casts to it.
 */
package com.alleria.wallet.core.impl.accountclosed;

import app.coordinator.ViewStateParcelable;

public interface AccountClosedEvent extends ViewStateParcelable {
}
