package app.reporting

/** The analytics reporter, under the name these files import. */
typealias AnalyticsReporter = analytics.AnalyticsReporter
