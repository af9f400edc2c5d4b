package analyticsevents

/** An analytics event of the messaging screens (analytics.AnalyticsProcessor.process receives it). */
interface AnalyticsEvent
