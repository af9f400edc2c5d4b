package com.alleria.onboarding.base.api.terms

import com.alleria.models.api.terms.Term
import kotlinx.parcelize.Parcelize
import app.terms.InlineTermsState
import app.terms.StandardTermsState
import app.terms.TermsContent
import app.terms.TermsFailure
import app.terms.TermsState
import uiutil.toPersistentList

/**
 * Every variant maps its fields onto TermsState the same way: failure is flow, isLoading is
 * showBack, isDone is showClose, retryCount is termsSize.
 */
public sealed class TermsInput : TermsState() {

  /**
   * A way to represent multiple terms shown together
   */
  @Parcelize
  public data class General(
      val flow: TermsFailure,
      val termsSize: Int,
      val showBack: Boolean,
      val showClose: Boolean,
      // The terms we will show
      val terms: List<Term>
  ) : TermsInput() {
    override fun content(): TermsContent {
      // String resource ids
      val closeText = when (flow) {
        TermsFailure.KYC_10565 -> 2131887859
        TermsFailure.PAYABL_15017 -> 2131887862
        TermsFailure.KYC_10479 -> 2131887858
        TermsFailure.KYC_10415 -> 2131887859
        TermsFailure.GENERIC -> 2131887861
        TermsFailure.PAB_1071 -> 2131887857
      }
      // PAYABL_15017 and GENERIC get null instead of a back-text id; every other flow reuses its
      // close-text id.
      val backText = when (flow) {
        TermsFailure.KYC_10565 -> 2131887859
        TermsFailure.PAYABL_15017 -> null
        TermsFailure.KYC_10479 -> 2131887858
        TermsFailure.KYC_10415 -> 2131887859
        TermsFailure.GENERIC -> null
        TermsFailure.PAB_1071 -> 2131887857
      }
      return StandardTermsState(
          closeText,
          backText,
          showBack,
          showClose,
          terms.toPersistentList()
      )
    }

    override fun failure(): TermsFailure = flow
    override fun isLoading(): Boolean = showBack
    override fun isDone(): Boolean = showClose
    override fun retryCount(): Int = termsSize
  }

  /**
   * A way to represent one term
   */
  @Parcelize
  public data class Inline(
      // The term to be shown
      val term: Term,
      // The index of this term
      val position: Int,
      val flow: TermsFailure,
      val termsSize: Int,
      val showBack: Boolean,
      val showClose: Boolean,
  ) : TermsInput() {
    override fun content(): TermsContent {
      // Buttons are always shown and the title always hidden here; position and termsSize are
      // passed unchanged as positionTerm and right.
      return InlineTermsState(
          term = term,
          showButtons = true,
          showTitle = false,
          positionTerm = position,
          right = termsSize,
          isLoading = showBack,
          isSuccess = showClose,
      )
    }

    override fun failure(): TermsFailure = flow
    override fun isLoading(): Boolean = showBack
    override fun isDone(): Boolean = showClose
    override fun retryCount(): Int = termsSize
  }

  /**
   * A way to represent multiple terms that are presented in a card
   */
  @Parcelize
  public data class Card(
      val flow: TermsFailure,
      val termsSize: Int,
      val showBack: Boolean,
      val showClose: Boolean,
      // The terms we will show
      val terms: List<Term>
  ) : TermsInput() {
    override fun content(): TermsContent {
      // String resource ids
      val closeText = when (flow) {
        TermsFailure.KYC_10565 -> 2131887859
        TermsFailure.PAYABL_15017 -> 2131887862
        TermsFailure.KYC_10479 -> 2131887858
        TermsFailure.KYC_10415 -> 2131887859
        TermsFailure.GENERIC -> 2131887861
        TermsFailure.PAB_1071 -> 2131887857
      }
      // Null for PAYABL_15017 and GENERIC; other flows reuse their close-text id.
      val backText = when (flow) {
        TermsFailure.KYC_10565 -> 2131887859
        TermsFailure.PAYABL_15017 -> null
        TermsFailure.KYC_10479 -> 2131887858
        TermsFailure.KYC_10415 -> 2131887859
        TermsFailure.GENERIC -> null
        TermsFailure.PAB_1071 -> 2131887857
      }
      return StandardTermsState(
          closeText,
          backText,
          showBack,
          showClose,
          terms.toPersistentList()
      )
    }

    override fun failure(): TermsFailure = flow
    override fun isLoading(): Boolean = showBack
    override fun isDone(): Boolean = showClose
    override fun retryCount(): Int = termsSize
  }
}
