package options

/** The options screen's back button (NavigationAction kind 17). */
data object OptionsBack

/** The selected option was confirmed (NavigationAction kind 18). */
data object OptionsSelect

/** The options screen's close button (NavigationAction kind 19). */
data object OptionsClose
