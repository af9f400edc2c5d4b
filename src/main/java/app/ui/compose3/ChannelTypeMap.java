/*
 * Lookup array indexed by MfaNotificationType ordinal: SMS maps to 1, EMAIL to 2, and any other
 * constant to 0.
 */
package app.ui.compose3;

import mfa.MfaNotificationType;

/**
 * Switch lookup table for {@link MfaNotificationType} values.
 */
public abstract class ChannelTypeMap {
    public static final int[] $SwitchMap$channel$ChannelType;

    static {
        int[] ordinals = new int[MfaNotificationType.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and that slot
        // stays 0.
        try {
            ordinals[MfaNotificationType.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MfaNotificationType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$channel$ChannelType = ordinals;
    }
}
