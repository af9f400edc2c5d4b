package app.flow;

import androidx.fragment.app.L0_2;

public final class HandleShowBottomSheet implements ViewAction {
    public final boolean showBottomSheet;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HandleShowBottomSheet) {
                HandleShowBottomSheet handleShowBottomSheet = (HandleShowBottomSheet) other;
                if (this.showBottomSheet == handleShowBottomSheet.showBottomSheet) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible actions
        // never share a hash.
        return Boolean.hashCode(this.showBottomSheet);
    }

    @Override
    public final String toString() {
        // L0_2.p is given the prefix, the suffix and the flag to build the text.
        return L0_2.p("HandleShowBottomSheet(showBottomSheet=", ")", this.showBottomSheet);
    }

    public HandleShowBottomSheet(boolean showBottomSheet) {
        this.showBottomSheet = showBottomSheet;
    }
}
