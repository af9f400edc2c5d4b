package com.alleria.account.core.impl.main;

import account.model.CardTier;

// Maps account type ordinals to the case labels used when switching on the type.
public abstract class AccountTypeMappings {
    public static final int[] $SwitchMap$account$AccountType;

    static {
        // Sized from the enum at runtime. Types not mapped below keep 0, which matches none of the
        // labels 1 to 3.
        int[] ordinals = new int[CardTier.values().length];
        // Each lookup is caught separately, so a constant missing at runtime leaves its slot at 0
        // instead of failing static initialization.
        try {
            ordinals[CardTier.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CardTier.PAYCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CardTier.MINOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$account$AccountType = ordinals;
    }
}
