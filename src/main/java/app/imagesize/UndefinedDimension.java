/*
 * Singleton Dimension with no value, so equality uses object identity.
 */
package app.imagesize;

import app.size.Dimension;

public final class UndefinedDimension extends Dimension {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
