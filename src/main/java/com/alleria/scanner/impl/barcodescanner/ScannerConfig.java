/*
 * Base view state for scanner configurations, holding hideSupportNumber and a message resource id
 * fixed by each subclass; runScanner and showBack are left to subclasses.
 */
package com.alleria.scanner.impl.barcodescanner;

import app.coordinator.ViewState;

public abstract class ScannerConfig implements ViewState {
    public final boolean hideSupportNumber;
    public final int messageResId;

    public abstract boolean getRunScanner();

    public abstract boolean getShowBack();

    public ScannerConfig(boolean hideSupportNumber, int messageResId) {
        this.hideSupportNumber = hideSupportNumber;
        this.messageResId = messageResId;
    }

    public boolean getHideSupportNumber() {
        return this.hideSupportNumber;
    }
}
