/*
 * Navigation event to wallet onboarding that carries WeltaFenInfo from a deep link.
 */
package app.weltafen.coordinator

import deeplink.WeltaFenInfo

data class NavigateToWalletOnboarding(val weltaFenDeepLink: WeltaFenInfo) : SignUpNavigationEvent
