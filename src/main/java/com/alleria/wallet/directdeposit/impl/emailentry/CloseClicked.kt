package com.alleria.wallet.directdeposit.impl.emailentry

import kotlinx.parcelize.Parcelize

/**
 * Output that is sent every time the error dialog is dismissed.
 */
@Parcelize
internal data object CloseClicked : ValsaVexLandingAction
