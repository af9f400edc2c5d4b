package analytics

/** The analytics reporter, under the name these files import. */
typealias Analytics = AnalyticsReporter
