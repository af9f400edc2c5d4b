package app.theme2

import com.alleria.account.core.impl.appearance.AppearanceOutput

/** The appearance screen is done: its fragment hands [output] to the coordinator. */
data class OutputEffect(val output: AppearanceOutput) : ThemeOptions
