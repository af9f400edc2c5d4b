package com.alleria.wallet.core.impl.accountclosed;

/**
 * What AccountClosedFragment's injector casts its component to; the screen component implements it.
 */
public interface AccountClosedFragment_GeneratedInjector {
}
