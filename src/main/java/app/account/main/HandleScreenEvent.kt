package app.account.main

import app.screens.ScreenEvent

/** Output of the legal documents screen, handed to the account coordinator view model. */
data class HandleScreenEvent(val output: ScreenEvent?) : ErrorAction
