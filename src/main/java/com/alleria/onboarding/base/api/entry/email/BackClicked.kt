package com.alleria.onboarding.base.api.entry.email

import kotlinx.parcelize.Parcelize

/**
 * Email entry output for the back icon or system back; carries no data.
 */
@Parcelize
public data object BackClicked : EmailEntryOutput
