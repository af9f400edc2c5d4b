/*
 * Scanner configuration for the standard mode, where all three flags vary; a fixed message
 * resource id is passed to the base.
 */
package com.alleria.scanner.impl.barcodescanner;

import androidx.fragment.app.L0_2;

public final class StandardScannerConfig extends ScannerConfig {
    public final boolean runScanner;
    public final boolean showBack;
    /**
     * Duplicates the base field with the same constructor value; getHideSupportNumber returns this
     * copy.
     */
    public final boolean hideSupportNumber;

    public StandardScannerConfig(boolean runScanner, boolean showBack, boolean hideSupportNumber) {
        super(hideSupportNumber, 2131886392);
        this.runScanner = runScanner;
        this.showBack = showBack;
        this.hideSupportNumber = hideSupportNumber;
    }

    @Override
    public final boolean getHideSupportNumber() {
        return this.hideSupportNumber;
    }

    @Override
    public final boolean getRunScanner() {
        return this.runScanner;
    }

    @Override
    public final boolean getShowBack() {
        return this.showBack;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so only another StandardScannerConfig passes; an
        // InstantScannerConfig never equals one.
        if (!(other instanceof StandardScannerConfig)) {
            return false;
        }

        StandardScannerConfig standardScannerConfig = (StandardScannerConfig) other;
        if (this.runScanner != standardScannerConfig.runScanner) {
            return false;
        }
        if (this.showBack != standardScannerConfig.showBack) {
            return false;
        }

        return this.hideSupportNumber == standardScannerConfig.hideSupportNumber;
    }

    @Override
    public final int hashCode() {
        // The hash starts at runScanner's hash times 31, X4.v_2.f folds in showBack with 31, and
        // then hideSupportNumber's hash is added.
        return Boolean.hashCode(this.hideSupportNumber) + X4.v_2.f(Boolean.hashCode(this.runScanner) * 31, 31, this.showBack);
    }

    @Override
    public final String toString() {
        // Produces the Standard(...) form with all three flags, the same fields that equals
        // compares.
        return e.j_2.j(L0_2.t("Standard(runScanner=", this.runScanner, ", showBack=", this.showBack, ", hideSupportNumber="), this.hideSupportNumber, ")");
    }
}
