/*
 * Settings action that carries one boolean, the checked state of the launch-lock switch. Two
 * instances are equal exactly when isChecked matches, and hashCode is derived from that same flag,
 * so equal toggles always hash alike.
 */
package app.passcode2;

import androidx.fragment.app.L0_2;

public final class LaunchLockSwitchToggle implements app.confirmation.PasscodeSettingsAction {
    public final boolean isChecked;

    public LaunchLockSwitchToggle(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchLockSwitchToggle)) {
            return false;
        }
        return this.isChecked == ((LaunchLockSwitchToggle) other).isChecked;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    public String toString() {
        return L0_2.p("HandleLaunchLockSwitchToggle(isChecked=", ")", this.isChecked);
    }
}
