/*
 * Holds the single event the feature list screen emits, which is continue tapped.
 */
package com.alleria.wallet.onboarding.api.signup.accountfeaturelist

import app.fragment.contracts.ViewContract
import kotlinx.parcelize.Parcelize

class AccountFeatureListOutput {
  @Parcelize
  data object ContinueClicked : ViewContract
}
