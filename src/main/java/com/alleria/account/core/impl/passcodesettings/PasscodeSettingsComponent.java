package com.alleria.account.core.impl.passcodesettings;

/**
 * The injector of PasscodeSettingsFragment: the fragment component that generatedComponent()
 * returns must implement it, or the cast in inject() fails.
 */
public interface PasscodeSettingsComponent {
}
