/*
 * Builds an int table sized to the number of EwaTransactionStatus constants and fills slots 1 to 4
 * with the values 1 to 4, leaving slot 0 and any later slots at 0. Each store sits in its own try,
 * so a NoSuchFieldError skips only that slot.
 */
package app.ewa;

// Ordinal lookup table for switches over PaybackStatus.
public abstract class PaybackStatusSwitchMap {
    public static final int[] $SwitchMap$payback$PaybackStatus;

    static {
        int[] ordinals = new int[ewa.EwaTransactionStatus.values().length];
        try {
            ewa.EwaTransactionStatus status = ewa.EwaTransactionStatus.PAYBACK_IN_PROGRESS;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ewa.EwaTransactionStatus status = ewa.EwaTransactionStatus.PAYBACK_IN_PROGRESS;
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ewa.EwaTransactionStatus status = ewa.EwaTransactionStatus.PAYBACK_IN_PROGRESS;
            ordinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ewa.EwaTransactionStatus status = ewa.EwaTransactionStatus.PAYBACK_IN_PROGRESS;
            ordinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        // Assigned before paybackStatus is initialised below, so both fields hold the same array.
        $SwitchMap$payback$PaybackStatus = ordinals;
    }

    /** The table under the name the Kotlin callers read it by. */
    public static final int[] paybackStatus = $SwitchMap$payback$PaybackStatus;
}
