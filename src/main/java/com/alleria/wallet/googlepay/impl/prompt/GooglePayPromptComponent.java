package com.alleria.wallet.googlepay.impl.prompt;

/**
 * What GooglePayPromptFragment's injector casts its component to; the screen component
 * implements it.
 */
public interface GooglePayPromptComponent {
}
