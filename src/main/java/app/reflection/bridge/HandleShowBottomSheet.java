/*
 * Action that carries whether the bottom sheet should show, compared by value.
 */
package app.reflection.bridge;

import androidx.fragment.app.L0_2;

public final class HandleShowBottomSheet implements OnboardingAction {
    public final boolean showBottomSheet;

    public HandleShowBottomSheet(boolean z) {
        this.showBottomSheet = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleShowBottomSheet)) {
            return false;
        }
        return this.showBottomSheet == ((HandleShowBottomSheet) obj).showBottomSheet;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals because
        // equals compares only this flag.
        return Boolean.hashCode(this.showBottomSheet);
    }

    public final String toString() {
        return L0_2.p("HandleShowBottomSheet(showBottomSheet=", ")", this.showBottomSheet);
    }
}
