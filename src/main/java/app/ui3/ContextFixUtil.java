/*
 * Static helpers for the Hilt fragment bases, all answering one question about a context: whether
 * Hilt's fragment getContext() fix is turned off. Each alias returns the result of the first
 * method, so every name gives the same answer for the same context, and the class keeps no state.
 */
package app.ui3;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Reads Hilt's "fragment getContext() fix disabled" flag for the Hilt_* fragment bases. When it is
 * true, a detached fragment keeps returning its component context instead of null. Every name
 * below reads the same flag through {@link FragmentGetContextFix}.
 */
public final class ContextFixUtil {
    /**
     * Private so the class is only used through its static methods.
     */
    private ContextFixUtil() {
    }

    /**
     * The only call into Hilt; every other name goes through it, so a change here changes every
     * alias.
     */
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean shouldDisableGetContextFix(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean shouldDisableContextFix(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean shouldDisable(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    /**
     * Despite names such as isContextFixNeeded, needsFix or needsContextFix, each returns true
     * when the fix is disabled, not when it is required.
     */
    public static boolean isContextFixNeeded(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextFixRequired(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean isDisabled(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean isFixDisabled(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextFixNeeded(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean needsContextFix(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean needsFix(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }

    public static boolean needsGetContextFix(Context context) {
        return isFragmentGetContextFixDisabled(context);
    }
}
