package com.alleria.onboarding.base.api.entry.email

import kotlinx.parcelize.Parcelize

/**
 * Email entry output for closing the flow; carries no data.
 */
@Parcelize
public data object CloseClicked : EmailEntryOutput
