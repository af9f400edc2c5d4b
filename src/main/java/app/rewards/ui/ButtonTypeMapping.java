/*
 * Builds, once at class load, an array indexed by CardType ordinal. It holds 1 for STANDARD, 2 for
 * PAYCARD and 0 for every other constant.
 */
package app.rewards.ui;

import account.model.CardType;

/**
 * Switch table from {@link CardType} ordinals to case numbers.
 */
public abstract class ButtonTypeMapping {
    public static final int[] $SwitchMap$account$model$CardType;

    static {
        int[] mapping = new int[CardType.values().length];
        // Each NoSuchFieldError is swallowed, so a CardType that lacks that constant just leaves
        // its slot at 0.
        try {
            mapping[CardType.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardType.PAYCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$account$model$CardType = mapping;
    }
}
