/*
 * Carries the dialog content as a ConversationScreenCoordinator, compared by value.
 */
package app.onboarding.navigation

import app.messaging.DialogContent

data class ShowDialog(val dialogContent: DialogContent) : ConversationScreenCoordinator
