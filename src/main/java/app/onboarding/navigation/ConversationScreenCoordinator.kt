package app.onboarding.navigation

import app.coordinator.ViewEffect

/**
 * Effects the UPC onboarding coordinator view model sends to its activity (navigation, dialogs,
 * toasts).
 */
interface ConversationScreenCoordinator : ViewEffect
