package termsui

import app.coordinator.ViewStateParcelable

/** What the terms screen sends to its coordinator (the outputs of TermsOutput). */
interface TermsResult : ViewStateParcelable
