/*
 * Builds a table indexed by StatusKind ordinal once, when the class loads. It gives seven ordinals
 * the case numbers 1 to 7. Ordinal 1 is never assigned and keeps 0.
 */
package account.model;

import Si.StatusKindCompanion;

public abstract class StatusKindMappings {
    public static final int[] $SwitchMap$v8$StatusKind;

    static {
        // The array is sized to the enum's value count, and slots that are never assigned stay 0.
        // Example: ordinal 3 maps to 2, and ordinal 2 maps to 3.
        int[] ordinals = new int[StatusKind.values().length];
        // Each assignment has its own guard, so a NoSuchFieldError from reading
        // StatusKind.Companion skips only that entry.
        try {
            StatusKindCompanion companion = StatusKind.Companion;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatusKindCompanion companion = StatusKind.Companion;
            ordinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StatusKindCompanion companion = StatusKind.Companion;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StatusKindCompanion companion = StatusKind.Companion;
            ordinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            StatusKindCompanion companion = StatusKind.Companion;
            ordinals[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            StatusKindCompanion companion = StatusKind.Companion;
            ordinals[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            StatusKindCompanion companion = StatusKind.Companion;
            ordinals[7] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$v8$StatusKind = ordinals;
    }
}
