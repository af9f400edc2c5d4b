/*
 * Landing event for a check-balance click, holding one fromTour flag that alone decides equality
 * and hash code.
 */
package com.alleria.wallet.valsavex.impl.landing;

import androidx.fragment.app.L0_2;

public final class HandleCheckBalanceClick implements LandingEvent {
    public final boolean fromTour;

    public HandleCheckBalanceClick(boolean z) {
        this.fromTour = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Identity short-circuits to true; otherwise the other object matches only when it is
            // this type and its fromTour flag is identical.
            return (obj instanceof HandleCheckBalanceClick) && this.fromTour == ((HandleCheckBalanceClick) obj).fromTour;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.fromTour);
    }

    public final String toString() {
        return L0_2.p("HandleCheckBalanceClick(fromTour=", ")", this.fromTour);
    }
}
