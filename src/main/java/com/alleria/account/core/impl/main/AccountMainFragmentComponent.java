package com.alleria.account.core.impl.main;

/**
 * The injector of AccountMainFragment: generatedComponent() must implement this, or the cast in
 * inject() fails.
 */
public interface AccountMainFragmentComponent {
}
