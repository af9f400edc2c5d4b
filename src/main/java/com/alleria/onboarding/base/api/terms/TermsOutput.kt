/*
 * Three parcelable singleton results of the terms screen; each is both a TermsOutput and a
 * TermsResult.
 */
package com.alleria.onboarding.base.api.terms

import kotlinx.parcelize.Parcelize
import app.coordinator.ViewStateParcelable
import termsui.TermsResult

public sealed class TermsOutput : ViewStateParcelable {
  @Parcelize
  public data object BackClicked : TermsOutput(), TermsResult
  @Parcelize
  public data object ContinueClicked : TermsOutput(), TermsResult
  @Parcelize
  public data object CloseClicked : TermsOutput(), TermsResult
}
