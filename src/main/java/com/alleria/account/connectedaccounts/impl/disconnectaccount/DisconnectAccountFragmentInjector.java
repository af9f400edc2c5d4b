package com.alleria.account.connectedaccounts.impl.disconnectaccount;

/**
 * The injector of DisconnectAccountFragment: the fragment component that generatedComponent() returns must
 * implement it, or the cast in inject() fails.
 */
public interface DisconnectAccountFragmentInjector {
}
