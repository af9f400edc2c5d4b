package com.alleria.onboarding.signup.impl.sso.webview;

/**
 * The injector of SsoWebViewFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_SsoWebViewFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface SsoWebViewComponent {
}
