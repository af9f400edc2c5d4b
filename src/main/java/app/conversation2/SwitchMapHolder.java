/*
 * Builds integer tables indexed by enum ordinal once, when the class loads, for ConnectionStatus
 * and LoadingStatus.
 */
package app.conversation2;

import app.event2.ConnectionStatus;

// Ordinal lookup tables for switches over enum values.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$event2$ConnectionStatus;

    static {
        // The table has one slot per constant, and slots not written stay 0. Ordinals 0, 2 and 3
        // map to 1, 2 and 3, so ordinal 2 gives 2 and ordinal 1 gives 0.
        int[] connectionStatusOrdinals = new int[ConnectionStatus.values().length];
        try {
            connectionStatusOrdinals[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConnectionStatus disconnected = ConnectionStatus.DISCONNECTED;
            connectionStatusOrdinals[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConnectionStatus disconnected = ConnectionStatus.DISCONNECTED;
            connectionStatusOrdinals[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$event2$ConnectionStatus = connectionStatusOrdinals;
        // Ordinal 1 maps to 1 and ordinal 3 maps to 2; every other slot stays 0.
        int[] loadingStatusOrdinals = new int[LoadingStatus.values().length];
        try {
            loadingStatusOrdinals[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            LoadingStatus idle = LoadingStatus.IDLE;
            loadingStatusOrdinals[3] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
