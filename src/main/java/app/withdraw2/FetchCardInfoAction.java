/*
 * WithdrawCoordinatorAction value holding a single flag, showInterimLoader. Equality and hash
 * depend on that flag alone, so two actions with the same flag are equal.
 */
package app.withdraw2;

import androidx.fragment.app.L0_2;

public final class FetchCardInfoAction implements WithdrawCoordinatorAction {
    public final boolean showInterimLoader;

    public FetchCardInfoAction(final boolean showInterimLoader) {
        this.showInterimLoader = showInterimLoader;
    }

    @Override
    public final boolean equals(final Object other) {
        // Identity returns true at once; otherwise only another FetchCardInfoAction with the same
        // flag matches.
        if (this != other) {
            if (other instanceof FetchCardInfoAction) {
                final boolean showInterimLoader = this.showInterimLoader;
                final boolean showInterimLoader2 = ((FetchCardInfoAction)other).showInterimLoader;
                if (showInterimLoader == showInterimLoader2) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.showInterimLoader);
    }

    @Override
    public final String toString() {
        return L0_2.p("FetchCardInfo(showInterimLoader=", ")", this.showInterimLoader);
    }
}
