/*
 * An action value that carries one content mode number. Two actions are equal exactly when their
 * numbers match, and the hash and text form follow that number.
 */
package com.alleria.ewa.core.impl.main;

import text.ConcatBuilder;

public final class UpdateContentMode implements EwaMainAction {
    public final int contentMode;

    public UpdateContentMode(int i) {
        this.contentMode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateContentMode)) {
            return false;
        }
        UpdateContentMode updateContentMode = (UpdateContentMode) obj;
        return this.contentMode == updateContentMode.contentMode;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a contentMode of 3 hashes to 3, in line
        // with equals.
        return Integer.hashCode(this.contentMode);
    }

    @Override
    public final String toString() {
        return ConcatBuilder.wrap(this.contentMode, "UpdateContentMode(contentMode=", ")");
    }
}
