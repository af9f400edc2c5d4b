/*
 * Holds one global on/off switch, off until code sets it.
 */
package app.flags;

public final class FeatureFlags {
    public static boolean enabled = false;
}
