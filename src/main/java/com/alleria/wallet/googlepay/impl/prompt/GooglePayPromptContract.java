/*
 * Empty interface that only extends ViewStateParcelable and declares no members of its own.
 */
package com.alleria.wallet.googlepay.impl.prompt;

import app.coordinator.ViewStateParcelable;

public interface GooglePayPromptContract extends ViewStateParcelable {
}
