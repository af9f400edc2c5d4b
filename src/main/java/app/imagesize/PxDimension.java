/*
 * Dimension holding a strictly positive pixel count. Equality and hash use only that count, and
 * toString prints the bare number, e.g. 48.
 */
package app.imagesize;

import app.size.Dimension;

public final class PxDimension extends Dimension {
    public final int px;

    public PxDimension(int i) {
        this.px = i;
        // Zero or a negative value throws, e.g. new PxDimension(0), so every instance that exists
        // has px of at least 1.
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PxDimension) || this.px != ((PxDimension) obj).px) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.px);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
