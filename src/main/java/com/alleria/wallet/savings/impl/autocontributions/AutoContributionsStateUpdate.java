/*
 * Reducer that copies an AutoContributionsStateHolder, replacing the one value carried by the
 * stored action. Variant 0 takes the start date, variant 1 the contribution frequency, and any
 * other variant the amount in cents.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import kotlin.jvm.functions.Function1;

/**
 * Copies the state holder with the value carried by the action; the variant selects which value.
 */
public final class AutoContributionsStateUpdate implements Function1 {
    public final int variant;
    public final AutoContributionsAction action;

    public AutoContributionsStateUpdate(AutoContributionsAction action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        AutoContributionsStateHolder holder = (AutoContributionsStateHolder) o;
        switch (variant) {
            case 0:
                // Each case casts the action to the type its variant expects, so a mismatched
                // action throws ClassCastException.
                return AutoContributionsStateHolder.copy(holder, null, null, ((AutoContributionsAmount) action).getStartDate(), 7);
            case 1:
                return AutoContributionsStateHolder.copy(holder, null, ((HandleFrequencyChange) action).getContributionFrequency(), null, 11);
            default:
                // Every variant other than 0 and 1 takes this amount path.
                return AutoContributionsStateHolder.copy(holder, ((AutoContributionsEnabledState) action).getAmountInCents(), null, null, 13);
        }
    }
}
