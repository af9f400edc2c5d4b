/*
 * Immutable NavigationEvent that carries the required SsoWebViewInput.
 */
package app.signup

import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput

internal data class NavigateToSsoWebView(
    val input: SsoWebViewInput,
) : NavigationEvent
