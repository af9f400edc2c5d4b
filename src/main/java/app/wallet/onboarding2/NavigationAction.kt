package app.wallet.onboarding2

import app.coordinator.ViewEffect

/**
 * A screen the wallet onboarding coordinator should show next; the view model emits it and the
 * coordinator activity pushes the matching fragment.
 */
interface NavigationAction : ViewEffect
