/*
 * Adapts one of two fragment callbacks to a Kotlin Function0, choosing between them by an int code
 * fixed at construction.
 */
package com.alleria.wallet.googlepay.impl.prompt;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of the fragment's callbacks, chosen by {@code kind}.
 */
public final class PromptValueSupplier implements Function0 {

    public final int kind;

    public final GooglePayPromptFragment fragment;

    public PromptValueSupplier(GooglePayPromptFragment googlePayPromptFragment, int kind) {
        this.kind = kind;
        this.fragment = googlePayPromptFragment;
    }

    @Override
    public final Object invoke() {
        // kind 0 calls onAddLaterClicked. Any other value, such as 1 or -1, calls
        // onAddToWalletClicked. The callback's result is returned.
        switch (kind){
            case 0:{
                return GooglePayPromptFragment.onAddLaterClicked(fragment);
            }
            default:{
                return GooglePayPromptFragment.onAddToWalletClicked(fragment);
            }
        }
    }
}
