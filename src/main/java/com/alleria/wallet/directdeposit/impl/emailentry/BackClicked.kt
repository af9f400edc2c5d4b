package com.alleria.wallet.directdeposit.impl.emailentry

import kotlinx.parcelize.Parcelize

/**
 * Output that is sent when the system back button is pressed.
 */
@Parcelize
internal data object BackClicked : ValsaVexLandingAction
