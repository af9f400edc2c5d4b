/*
 * Event carrying a single int result code, compared by value. equals looks only at the codes,
 * hashCode comes from Integer.hashCode, and toString passes the code with a fixed prefix and
 * suffix to ConcatBuilder.concat.
 */
package app.home.coordinator;

import text.ConcatBuilder;

public final class HandleMileRoResult implements HomeCoordinatorEvent {
    public final int resultCode;

    public HandleMileRoResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleMileRoResult)) {
            return false;
        }
        return this.resultCode == ((HandleMileRoResult) obj).resultCode;
    }

    public final int hashCode() {
        return Integer.hashCode(this.resultCode);
    }

    public final String toString() {
        return ConcatBuilder.concat(this.resultCode, "HandleMileRoResult(resultCode=", ")");
    }
}
