/*
 * Keeps the deep-link Uri as parcelable state for the SSO coordinator.
 */
package com.alleria.onboarding.signup.impl.sso.deeplink

import android.net.Uri
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class SsoDeepLinkCoordinatorStateHolder(val uri: Uri) : StateHolder
