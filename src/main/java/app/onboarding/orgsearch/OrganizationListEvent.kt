package app.onboarding.orgsearch

/** What the organisation list itself asks for (app.jalrotor.LazyItemRenderer kind 1). */
sealed interface OrganizationListEvent : OrganizationSearchAction {
    /** The list shows its third-from-last organisation: the next page should follow. */
    data object LoadMore : OrganizationListEvent
}
