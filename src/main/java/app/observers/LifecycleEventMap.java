/*
 * Builds, once at class load, a table indexed by Lifecycle.Event ordinal. It maps ON_CREATE,
 * ON_RESUME, ON_STOP and ON_DESTROY to case numbers 1 to 4, and every other event stays 0.
 */
package app.observers;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used by switches over lifecycle events.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The table is sized from the runtime enum, so each ordinal is in range; for example, the
        // ON_STOP slot ends up holding 3.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each lookup is guarded, so a constant missing at run time leaves its slot at 0 instead
        // of failing class initialization.
        try {
            ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
