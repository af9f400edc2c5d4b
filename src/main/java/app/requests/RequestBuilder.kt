package app.requests

import app.config.AppConfiguration
import app.preauth.PreAuthCardProgramHandler
import ui.theme.DarkModeChecker

/**
 * What the wallet's card requests are built from: the app's configuration (brand and flavour),
 * whether the dark theme is on, and the card-program calls. The wallet coordinator and the
 * passcode view model each get their own (app.di2.SwitchingProvider ids 94 and 110).
 */
class RequestBuilder(
    val appConfiguration: AppConfiguration,
    val darkModeChecker: DarkModeChecker,
    val cardProgramHandler: PreAuthCardProgramHandler,
)
