/*
 * Wraps the single Uri that the SSO deep-link coordinator receives as input.
 */
package com.alleria.onboarding.signup.impl.sso.deeplink

import android.net.Uri
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class SsoDeepLinkCoordinatorInput(
    val uri: Uri,
) : ScreenInput
