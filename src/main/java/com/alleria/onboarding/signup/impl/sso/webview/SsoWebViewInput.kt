/*
 * Carries the page URL and the organization name shown as the title.
 */
package com.alleria.onboarding.signup.impl.sso.webview

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class SsoWebViewInput(
    val url: String,
    val orgName: String,
) : ScreenInput
