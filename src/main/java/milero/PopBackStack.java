/*
 * Effect that pops the back stack and carries one allowCancel flag.
 */
package milero;

public final class PopBackStack implements MileRoAction {
    public final boolean allowCancel;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal exactly when their allowCancel flags match, in line with
        // hashCode.
        return (obj instanceof PopBackStack) && this.allowCancel == ((PopBackStack) obj).allowCancel;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.allowCancel);
    }

    @Override
    public String toString() {
        return "PopBackStack(allowCancel=" + this.allowCancel + ")";
    }

    public PopBackStack(boolean z) {
        this.allowCancel = z;
    }
}
