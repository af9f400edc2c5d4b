package app.rewards2

import com.alleria.androidextensions.api.util.DialogContent

/** Hands [output] (an item tap, back) to the rewards list screen's caller. */
data class SendOutput(val output: RewardsEvent) : RewardsListener

/** Loading the offers failed: the list screen shows [dialogContent]. */
data class ShowErrorDialog(val dialogContent: DialogContent) : RewardsListener
