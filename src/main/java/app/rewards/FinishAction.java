/*
 * Rewards action requesting a finish. Its single clearBackStack flag alone decides equality, hash
 * code and text form.
 */
package app.rewards;

import androidx.fragment.app.L0_2;

public final class FinishAction implements RewardsAction {
    public final boolean clearBackStack;

    public FinishAction(boolean clearBackStack) {
        this.clearBackStack = clearBackStack;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object returns true at once. Otherwise only a FinishAction with the same flag
        // is equal; null and other types fall through to false.
        if (this != obj) {
            if (obj instanceof FinishAction) {
                FinishAction finishAction = (FinishAction) obj;
                if (this.clearBackStack == finishAction.clearBackStack) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.clearBackStack);
    }

    @Override
    public final String toString() {
        return L0_2.p("Finish(clearBackStack=", ")", this.clearBackStack);
    }
}
