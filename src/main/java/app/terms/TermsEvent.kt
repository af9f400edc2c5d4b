package app.terms

/**
 * What the terms screen sends to its view model: retry after a failed page load, accept, back and
 * close. Link clicks arrive as HandleLinkClick, page outcomes as PageFinished and PageLoadFailed.
 */
sealed interface TermsEvent {
    /** Load the term page again after it failed. */
    data object Retry : TermsEvent

    /** The accept button. */
    data object Accept : TermsEvent

    /** The back button or system back. */
    data object Back : TermsEvent

    /** The close button. */
    data object Close : TermsEvent
}

/** The web view finished loading the term page. */
data object PageFinished : TermsEvent

/** The main frame of the term page failed to load. */
data object PageLoadFailed : TermsEvent
