package com.alleria.wallet.directdeposit.impl.emailentry

import kotlinx.parcelize.Parcelize

/**
 * Output that carries the entered email. This type does no validation.
 */
@Parcelize
internal data class FileSubmitted(val email: String) : ValsaVexLandingAction
