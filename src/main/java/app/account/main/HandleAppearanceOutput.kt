package app.account.main

import com.alleria.account.core.impl.appearance.AppearanceOutput

/** Output of the appearance screen, handed to the account coordinator view model. */
data class HandleAppearanceOutput(val output: AppearanceOutput) : ErrorAction
