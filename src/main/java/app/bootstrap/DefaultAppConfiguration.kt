package app.bootstrap

/** The app's AppConfiguration (brand, deep-link scheme, theme), under the name these files use. */
typealias DefaultAppConfiguration = app.theme.AppTheme
