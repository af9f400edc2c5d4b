/*
 * Immutable view state for passcode settings, holding a loading flag and whether the on-launch
 * lock is enabled. copy$default builds a changed copy, while equals, hashCode and toString all
 * cover both fields.
 */
package app.passcode2;

import androidx.fragment.app.L0_2;
import app.coordinator.ViewState;

public final class PasscodeSettingsViewState implements ViewState {
    public final boolean isLoading;
    public final boolean isOnLaunchLockEnabled;

    /**
     * Bit 1 of mask keeps the old isLoading and bit 2 keeps the old isOnLaunchLockEnabled,
     * ignoring the value passed for that field. For example, mask 1 with launchLockEnabled true
     * copies isLoading and sets the lock flag to true, and mask 3 returns an equal copy.
     */
    public static PasscodeSettingsViewState copy$default(PasscodeSettingsViewState passcodeSettingsViewState, boolean loading, boolean launchLockEnabled, int mask) {
        if ((mask & 1) != 0) {
            loading = passcodeSettingsViewState.isLoading;
        }
        if ((mask & 2) != 0) {
            launchLockEnabled = passcodeSettingsViewState.isOnLaunchLockEnabled;
        }
        return new PasscodeSettingsViewState(loading, launchLockEnabled);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasscodeSettingsViewState)) {
            return false;
        }
        PasscodeSettingsViewState passcodeSettingsViewState = (PasscodeSettingsViewState) other;
        return this.isLoading == passcodeSettingsViewState.isLoading && this.isOnLaunchLockEnabled == passcodeSettingsViewState.isOnLaunchLockEnabled;
    }

    public int hashCode() {
        // isLoading is scaled by 31 before the lock flag is added, so the states (true, false) and
        // (false, true) hash differently.
        return Boolean.hashCode(this.isOnLaunchLockEnabled) + (Boolean.hashCode(this.isLoading) * 31);
    }

    public String toString() {
        return L0_2.q("PasscodeSettingsViewState(isLoading=", this.isLoading, ", isOnLaunchLockEnabled=", this.isOnLaunchLockEnabled, ")");
    }

    public PasscodeSettingsViewState(boolean isLoading, boolean isOnLaunchLockEnabled) {
        this.isLoading = isLoading;
        this.isOnLaunchLockEnabled = isOnLaunchLockEnabled;
    }
}
