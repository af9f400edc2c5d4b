package com.alleria.account.core.impl.workplaces;

import androidx.fragment.app.L0_2;

/**
 * Value type compared on both flags; its toString prints the prefix "MileRo(".
 */
public final class MileRoParams implements MileRoEvent {
    public final boolean disableBackNav;
    public final boolean noCurrentEmployer;

    public MileRoParams(boolean disableBackNav, boolean noCurrentEmployer) {
        this.disableBackNav = disableBackNav;
        this.noCurrentEmployer = noCurrentEmployer;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MileRoParams)) {
            return false;
        }
        MileRoParams mileRoParams = (MileRoParams) obj;
        return this.disableBackNav == mileRoParams.disableBackNav && this.noCurrentEmployer == mileRoParams.noCurrentEmployer;
    }

    public final int hashCode() {
        // 31 * hash(disableBackNav) + hash(noCurrentEmployer). For (true, false) that is 1231*31 +
        // 1237 = 39398.
        return Boolean.hashCode(this.noCurrentEmployer) + (Boolean.hashCode(this.disableBackNav) * 31);
    }

    public final String toString() {
        // Shared helper that joins the text and flag parts in order.
        return L0_2.q("MileRo(disableBackNav=", this.disableBackNav, ", noCurrentEmployer=", this.noCurrentEmployer, ")");
    }
}
