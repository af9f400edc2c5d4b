package deeplink

/** A deep-link handler, under the name these files use. */
typealias DeepLinkHandlerContract = app.deeplink.api.Handler
