package deeplink

/** The app's deep-link dispatcher, under the name these files use. */
typealias DeepLinkDispatcher = app.deeplink.api.DeepLinkDispatcher
