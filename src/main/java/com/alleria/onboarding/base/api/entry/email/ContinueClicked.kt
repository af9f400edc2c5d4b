package com.alleria.onboarding.base.api.entry.email

import kotlinx.parcelize.Parcelize

/**
 * Email entry output carrying the address the user applied.
 */
@Parcelize
public data class ContinueClicked(
  public val emailAddress: String
) : EmailEntryOutput
