package app.flow;

import mfa.MfaNotificationType;

// Ordinal lookup table used by switches over MfaNotificationType.
public abstract class MfaNotificationTypeMappings {
    public static final int[] $SwitchMap$mfa$MfaNotificationType;

    static {
        int[] mapping = new int[MfaNotificationType.values().length];
        // Catching NoSuchFieldError leaves that entry at 0 if the constant is absent when this
        // class loads.
        try {
            mapping[MfaNotificationType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MfaNotificationType.SMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mfa$MfaNotificationType = mapping;
    }
}
