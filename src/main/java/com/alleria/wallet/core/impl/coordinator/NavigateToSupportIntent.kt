/*
 * Card controls data with a nullable support email and support phone.
 */
package com.alleria.wallet.core.impl.coordinator

internal data class NavigateToSupportIntent(val supportEmail: String?, val supportPhone: String?) : CardControlsData
