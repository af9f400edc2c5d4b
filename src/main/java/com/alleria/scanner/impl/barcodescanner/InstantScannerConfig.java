/*
 * Scanner configuration for the instant mode: passes false for hideSupportNumber and a fixed
 * message resource id to the base, so only runScanner and showBack vary between instances.
 */
package com.alleria.scanner.impl.barcodescanner;

import androidx.fragment.app.L0_2;

public final class InstantScannerConfig extends ScannerConfig {
    public final boolean runScanner;
    public final boolean showBack;

    public InstantScannerConfig(boolean runScanner, boolean showBack) {
        super(false, 2131887978);
        this.runScanner = runScanner;
        this.showBack = showBack;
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
        // Also rejects a StandardScannerConfig with the same flags, since the type must match.
        if (!(other instanceof InstantScannerConfig)) {
            return false;
        }

        InstantScannerConfig instantScannerConfig = (InstantScannerConfig) other;
        if (this.runScanner != instantScannerConfig.runScanner) {
            return false;
        }

        return this.showBack == instantScannerConfig.showBack;
    }

    @Override
    public final int hashCode() {
        // Example: runScanner true and showBack false give 1231*31 + 1237 = 39398, as
        // Boolean.hashCode maps true to 1231 and false to 1237.
        return Boolean.hashCode(this.showBack) + (Boolean.hashCode(this.runScanner) * 31);
    }

    @Override
    public final String toString() {
        return L0_2.q("Instant(runScanner=", this.runScanner, ", showBack=", this.showBack, ")");
    }
}
