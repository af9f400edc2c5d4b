package util

import app.terms.TermsFailure
import app.terms.TermsState
import app.ui2.TermsSwipeHelper
import com.alleria.models.api.terms.Term
import com.alleria.onboarding.base.api.terms.TermsData

/** The term to show now and the terms data that keeps the rest (TermsSwipeHelper.currentTermAndNext). */
fun currentTermAndNext(termsData: TermsData): Pair<TermsState?, TermsData> =
    TermsSwipeHelper.currentTermAndNext(termsData)

/** These terms as the pages of a terms flow (TermsSwipeHelper.toTermsData). */
fun List<Term>.toTermsData(termsFailure: TermsFailure): TermsData =
    TermsSwipeHelper.toTermsData(this, termsFailure)
