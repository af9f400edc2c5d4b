package com.alleria.account.updateaddress.impl.raltarel;

/**
 * The injector of RaltaRelFragment: the fragment component that generatedComponent() returns must
 * implement it, or the cast in inject() fails.
 */
public interface RaltaRelComponent {
}
