/*
 * Empty interface that inject casts generatedComponent() to before reaching ScreenComponent.
 */
package com.alleria.wallet.googlepay.impl.addcard;

public interface AddCardToGooglePayFragment_GeneratedInjector {
}
