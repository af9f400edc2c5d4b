/*
 * Builds a lookup table for switching over ContributionFrequency. The int array is sized to the
 * enum's value count, with indices 0 to 3 holding case labels 1 to 4 and any later index left at
 * 0.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import app.savings.ContributionFrequency;

public abstract class FrequencySwitchMap {
    public static final int[] $SwitchMap$schedule$ContributionFrequency;

    static {
        int[] map = new int[ContributionFrequency.values().length];
        // Each store sits in its own try, so a NoSuchFieldError from one enum constant lookup does
        // not stop the stores that follow.
        try {
            ContributionFrequency frequency = ContributionFrequency.DAILY;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContributionFrequency frequency = ContributionFrequency.DAILY;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContributionFrequency frequency = ContributionFrequency.DAILY;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ContributionFrequency frequency = ContributionFrequency.DAILY;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$schedule$ContributionFrequency = map;
    }
}
