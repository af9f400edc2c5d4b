package onboarding

/** The terms flow of the terms screen's state holder, under the name these files use. */
typealias TermsFlow = app.terms.TermsFailure
