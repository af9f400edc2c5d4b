/*
 * Immutable event that says whether a flow finished successfully. It serves both as a flow event
 * and as a reset-passcode coordinator effect, and two instances are equal exactly when their flags
 * match.
 */
package account.flow;

import androidx.fragment.app.L0_2;

public final class FinishEvent implements FlowEvent, resetflow.ResetPasscodeCoordinatorEffect {
    public final boolean success;

    public FinishEvent(boolean z) {
        this.success = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FinishEvent) && this.success == ((FinishEvent) obj).success;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal flags give equal hashes.
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return L0_2.p("Finish(success=", ")", this.success);
    }
}
