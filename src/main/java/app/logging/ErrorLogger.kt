package app.logging

/** The tagging logger delegate, under the name these files use: `val logger = ErrorLogger()`. */
typealias ErrorLogger = LoggerTagDelegate
