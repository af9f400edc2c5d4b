/*
 * Static argument checks that throw IndexOutOfBoundsException or IllegalArgumentException with
 * readable messages. The class also holds an instant-app lookup cached per application context,
 * and subclasses supply describe().
 */
package app.support;

import A0.k0_2;

import android.content.Context;

import text.ConcatBuilder;

public abstract class Preconditions {
    public static Context appContext = null;
    public static Boolean instantAppCache = null;

    /**
     * Accepts 0 <= i < i2. For example, i=3 with i2=3 fails with the "must be less than size"
     * message, while i=0 with i2=-1 reports a negative size instead.
     */
    public static void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            if (i >= 0 && i2 < 0) {
                throw new IllegalArgumentException(k0_2.o(new StringBuilder(String.valueOf(i2).length() + 15), "negative size: ", i2));
            }
            throw new IndexOutOfBoundsException(i < 0 ? String.format("%s (%s) must not be negative", "index", Integer.valueOf(i)) : String.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2)));
        }
    }

    /**
     * Requires 0 <= i <= i2 <= i3. The message blames the start index first, then the end index,
     * and otherwise the order. For example, (5, 2, 10) reports that end 2 is less than start 5.
     */
    public static void checkRange(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException((i < 0 || i > i3) ? badPositionIndex(i, i3, "start index") : (i2 < 0 || i2 > i3) ? badPositionIndex(i2, i3, "end index") : String.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    /**
     * Builds the message for a position index, which may equal the size. A negative size throws at
     * once instead of returning a message.
     */
    public static String badPositionIndex(int i, int i2, String str) {
        if (i < 0) {
            return String.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 < 0) {
            throw new IllegalArgumentException(k0_2.o(new StringBuilder(String.valueOf(i2).length() + 15), "negative size: ", i2));
        }
        return String.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
    }

    public abstract String describe();

    /**
     * Both values must be positive. When they are equal the message names one size, as for (0, 0);
     * otherwise it names both, as for (0, 2).
     */
    public static final void requirePositiveSizeAndStep(int i, int i2) {
        if (i <= 0 || i2 <= 0) {
            throw new IllegalArgumentException((i == i2 ? ConcatBuilder.build(i, "size ", " must be greater than zero.") : k0_2.h(i, i2, "Both size ", " and step ", " must be greater than zero.")).toString());
        }
    }

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // cached result is only valid for the application context it was computed for
        if (appContext != applicationContext || instantAppCache == null) {
            // Cleared before the lookup so that a query which throws leaves no stale value behind.
            instantAppCache = null;
            instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            appContext = applicationContext;
        }
        return instantAppCache.booleanValue();
    }
}
