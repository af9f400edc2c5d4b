/*
 * Adapts a no-argument Kotlin function to one of two static callbacks on
 * AddCardToGooglePayFragment. The stored kind picks the callback, and the stored fragment is
 * passed to it.
 */
package com.alleria.wallet.googlepay.impl.addcard;

public final class AddCardToGooglePayFragmentInvoker implements kotlin.jvm.functions.Function0<Object> {
    // Selects which fragment callback this lambda forwards to.
    public final int kind;
    public final AddCardToGooglePayFragment fragment;

    public AddCardToGooglePayFragmentInvoker(AddCardToGooglePayFragment addCardToGooglePayFragment, int i) {
        this.kind = i;
        this.fragment = addCardToGooglePayFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AddCardToGooglePayFragment.invokeScreenContentLambda1(this.fragment);
            // Every kind other than 0, such as 1 or -1, routes to the error-dialog callback.
            default:
                return AddCardToGooglePayFragment.invokeShowErrorDialogLambda3(this.fragment);
        }
    }
}
