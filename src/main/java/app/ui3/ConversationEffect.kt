package app.ui3

/**
 * An analytics event of the messaging screens (the conversation list posts analytics.ScreenViewed
 * and analytics.ScreenClosed); analytics.AnalyticsProcessor.process receives it.
 */
interface ConversationEffect : analyticsevents.AnalyticsEvent
