package com.alleria.wallet.core.impl.main;

/**
 * What WalletMainFragment's injector casts its component to; the screen component implements it.
 */
public interface WalletMainFragmentInjector {
}
