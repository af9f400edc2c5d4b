package app.setpin

import com.alleria.wallet.card.api.shared.setpin.SetPinOutput

/** Hand [output] to the set PIN screen's caller (the screen sends it as its output). */
data class OutputEffect(val output: SetPinOutput) : ViewEvent
