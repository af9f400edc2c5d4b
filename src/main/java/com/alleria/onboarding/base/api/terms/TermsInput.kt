package com.alleria.onboarding.base.api.terms

import com.alleria.models.api.terms.Term
import kotlinx.parcelize.Parcelize
import app.terms.InlineTermsState
import app.terms.StandardTermsState
import app.terms.TermsContent
import app.terms.TermsFailure
import app.terms.TermsState
import kotlinx.collections.immutable.toPersistentList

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
        TermsFailure.PREMIER -> 2131887859
        TermsFailure.ACCOUNT -> 2131887862
        TermsFailure.ESSENTIAL -> 2131887858
        TermsFailure.ESSENTIAL_TO_PREMIER_UPGRADE -> 2131887859
        TermsFailure.BACKFILL -> 2131887861
        TermsFailure.BUSINESS -> 2131887857
      }
      // ACCOUNT and BACKFILL get null instead of a back-text id; every other flow reuses its
      // close-text id.
      val backText = when (flow) {
        TermsFailure.PREMIER -> 2131887859
        TermsFailure.ACCOUNT -> null
        TermsFailure.ESSENTIAL -> 2131887858
        TermsFailure.ESSENTIAL_TO_PREMIER_UPGRADE -> 2131887859
        TermsFailure.BACKFILL -> null
        TermsFailure.BUSINESS -> 2131887857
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
      // The term starts loading-free and without error; position and termsSize are passed
      // unchanged.
      return InlineTermsState(
          term = term,
          isLoading = false,
          hasError = false,
          position = position,
          termsSize = termsSize,
          showBack = showBack,
          showClose = showClose,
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
        TermsFailure.PREMIER -> 2131887859
        TermsFailure.ACCOUNT -> 2131887862
        TermsFailure.ESSENTIAL -> 2131887858
        TermsFailure.ESSENTIAL_TO_PREMIER_UPGRADE -> 2131887859
        TermsFailure.BACKFILL -> 2131887861
        TermsFailure.BUSINESS -> 2131887857
      }
      // Null for ACCOUNT and BACKFILL; other flows reuse their close-text id.
      val backText = when (flow) {
        TermsFailure.PREMIER -> 2131887859
        TermsFailure.ACCOUNT -> null
        TermsFailure.ESSENTIAL -> 2131887858
        TermsFailure.ESSENTIAL_TO_PREMIER_UPGRADE -> 2131887859
        TermsFailure.BACKFILL -> null
        TermsFailure.BUSINESS -> 2131887857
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
