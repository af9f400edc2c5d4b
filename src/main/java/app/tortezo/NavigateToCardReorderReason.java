/*
 * Navigation event to the card-reorder-reason screen that carries one showBack flag. Two events
 * are equal, and hash alike, exactly when their flags match.
 */
package app.tortezo;

import androidx.fragment.app.L0_2;

public final class NavigateToCardReorderReason implements ReissueNavigationEvent {
    public final boolean showBack;

    public NavigateToCardReorderReason(boolean showBack) {
        this.showBack = showBack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NavigateToCardReorderReason)) return false;
        NavigateToCardReorderReason that = (NavigateToCardReorderReason) obj;
        return showBack == that.showBack;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(showBack);
    }

    @Override
    public final String toString() {
        return L0_2.p("NavigateToCardReorderReason(showBack=", ")", showBack);
    }
}
