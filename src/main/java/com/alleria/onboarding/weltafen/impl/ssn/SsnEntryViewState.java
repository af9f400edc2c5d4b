/*
 * Immutable view state for the SSN entry screen, holding two flags: whether the loading overlay
 * shows and whether the input should be cleared. equals, hashCode and toString all use both flags.
 * copy builds a new state in which bits of the mask choose which of the given arguments are
 * replaced by the source's values.
 */
package com.alleria.onboarding.weltafen.impl.ssn;

import app.coordinator.ViewState;

public final class SsnEntryViewState implements ViewState {

    public final boolean showLoadingOverlay;
    public final boolean clearInput;

    public SsnEntryViewState(boolean showLoadingOverlay, boolean clearInput) {
        this.showLoadingOverlay = showLoadingOverlay;
        this.clearInput = clearInput;
    }

    public static SsnEntryViewState copy(SsnEntryViewState ssnEntryViewState, boolean showLoadingOverlay, boolean clearInput, int mask) {
        // Bit 1 keeps the source's showLoadingOverlay and bit 2 keeps its clearInput. For example,
        // copy(new SsnEntryViewState(true, false), false, true, 1) gives (true, true), and a mask
        // of 3 copies the source as it is.
        if ((mask & 1) != 0) {
            showLoadingOverlay = ssnEntryViewState.showLoadingOverlay;
        }
        if ((mask & 2) != 0) {
            clearInput = ssnEntryViewState.clearInput;
        }
        // Throws NullPointerException for a null source, even when the mask is 0 and no field was
        // read above.
        ssnEntryViewState.getClass();
        return new SsnEntryViewState(showLoadingOverlay, clearInput);
    }


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SsnEntryViewState)) {
            return false;
        }
        boolean showLoadingOverlay = this.showLoadingOverlay;
        SsnEntryViewState other = (SsnEntryViewState)object;
        // Two states are equal only when both flags match; the class is final, so the instanceof
        // test means the exact type.
        if (showLoadingOverlay != other.showLoadingOverlay) {
            return false;
        }
        return this.clearInput == other.clearInput;
    }


    @Override
    public final int hashCode() {
        // With showLoadingOverlay true and clearInput false, this gives 1237 + 1231 * 31 = 39398.
        return Boolean.hashCode(this.clearInput) + Boolean.hashCode(this.showLoadingOverlay) * 31;
    }


    @Override
    public final String toString() {
        return "SsnEntryViewState(showLoadingOverlay=" + this.showLoadingOverlay + ", clearInput=" + this.clearInput + ")";
    }
}
