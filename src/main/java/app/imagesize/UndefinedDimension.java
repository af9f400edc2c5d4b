package app.imagesize;

import app.ui2.WidgetScreens;

/**
 * Singleton without equals, so compare against INSTANCE by identity.
 */
public final class UndefinedDimension extends WidgetScreens {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
