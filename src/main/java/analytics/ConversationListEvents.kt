package analytics

import app.ui3.ConversationEffect

/** The conversation list asked for a new conversation. */
data object ScreenViewed : ConversationEffect

/** The conversation list opened a conversation. */
data object ScreenClosed : ConversationEffect
