package prompt

/** The prompt's confirm button (NavigationAction kind 2). */
data object PromptConfirm

/** The prompt was dismissed (NavigationAction kind 3). */
data object PromptDismiss
