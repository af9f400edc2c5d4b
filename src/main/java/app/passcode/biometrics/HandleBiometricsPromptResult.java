/*
 * DialogEffect value carrying one success flag. equals returns true for the same instance, and
 * otherwise only for another HandleBiometricsPromptResult with the same flag. hashCode comes from
 * the flag alone, so it agrees with equals.
 */
package app.passcode.biometrics;

import androidx.fragment.app.L0_2;

public final class HandleBiometricsPromptResult implements DialogEffect {
    public final boolean success;

    public HandleBiometricsPromptResult(boolean success) {
        this.success = success;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HandleBiometricsPromptResult) && this.success == ((HandleBiometricsPromptResult) obj).success;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.success);
    }

    public String toString() {
        return L0_2.p("HandleBiometricsPromptResult(success=", ")", this.success);
    }
}
