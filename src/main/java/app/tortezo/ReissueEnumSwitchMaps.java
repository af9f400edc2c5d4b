/*
 * Builds, once at class load, a lookup from CardReorderReason ordinals to switch case numbers, so
 * code can branch on a reason by indexing this array.
 */
package app.tortezo;

import account.model.CardReorderReason;

public abstract class ReissueEnumSwitchMaps {
    // Holds the CardReorderReason ordinal map; the ReissueFlow map is built but not stored.
    public static final int[] REISSUE_FLOW_SWITCH_MAP;

    static {
        int[] iArr = new int[ReorderMode.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // The array is sized by the enum's constant count, and any entry that is never written
        // stays 0.
        int[] reasonArr = new int[CardReorderReason.values().length];
        try {
            reasonArr[0] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            reasonArr[1] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        // Ordinals map out of order: 0 to 1, 1 to 2, 4 to 3, 2 to 4 and 3 to 5. For example, the
        // reason with ordinal 4 selects case 3, not case 5.
        try {
            reasonArr[4] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            reasonArr[2] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            reasonArr[3] = 5;
        } catch (NoSuchFieldError unused8) {
        }
        REISSUE_FLOW_SWITCH_MAP = reasonArr;
    }
}
