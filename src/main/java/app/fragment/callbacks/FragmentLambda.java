/*
 * Supplies, on demand, one of two values from a single name-entry fragment: selector 0 yields its
 * owner and any other selector yields its factory, both through static helpers on that fragment
 * class.
 */
package app.fragment.callbacks;

import kotlin.jvm.functions.Function0;

public final class FragmentLambda implements Function0 {
    public final int lambdaId;
    public final com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment fragment;

    public FragmentLambda(com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment instantCardNameEntryFragment, int i) {
        this.lambdaId = i;
        this.fragment = instantCardNameEntryFragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly; every other selector, including negatives, calls
        // produceFactory.
        switch (this.lambdaId) {
            case 0:
                return com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment.produceOwner(this.fragment);
            default:
                return com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment.produceFactory(this.fragment);
        }
    }
}
