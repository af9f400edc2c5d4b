/*
 * Empty marker interface that only extends ViewStateParcelable.
 */
package com.alleria.wallet.savings.impl.intro;

import app.coordinator.ViewStateParcelable;

public interface SavingsIntroComponentBase extends ViewStateParcelable {
}
