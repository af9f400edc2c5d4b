package com.alleria.account.core.impl.appearance;

/**
 * The injector of AppearanceFragment: the fragment component that generatedComponent() returns must
 * implement it, or the cast in inject() fails.
 */
public interface ThemeComponent {
}
