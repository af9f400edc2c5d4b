package app.account.main

/** Navigation inside the account coordinator. */
sealed interface NavigationEvent : CoordinatorEffect {
    /** Pops the top screen. */
    data object Back : NavigationEvent
}
