/*
 * Coordinator output pairing a nullable DeepLinkSubAction with a shouldPopBackStack flag.
 */
package com.alleria.wallet.core.impl.coordinator

import app.creators.DeepLinkSubAction

internal data class HandleDeepLink(
    val subAction: DeepLinkSubAction?,
    val shouldPopBackStack: Boolean,
) : CoordinatorOutput
