/*
 * Singleton KycState built through super(0). equals accepts any NeedsAdditionalInfo, so an
 * instance built with the public constructor still equals INSTANCE, and hashCode returns a fixed
 * constant to match.
 */
package app.verification.status;

import app.ui2.KycState;

public final class NeedsAdditionalInfo extends KycState {
    public static final NeedsAdditionalInfo INSTANCE;
    static {
        INSTANCE = new NeedsAdditionalInfo();
    }

    public NeedsAdditionalInfo() {
        super(0);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NeedsAdditionalInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1600764990;
    }

    @Override
    public String toString() {
        return "NeedsAdditionalInfo";
    }
}
