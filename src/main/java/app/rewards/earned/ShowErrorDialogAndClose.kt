package app.rewards.earned

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Effect emitted on load errors, carrying the error dialog's content.
 */
data class ShowErrorDialogAndClose(val dialogContent: DialogContent) : EarnedRewardsEffect
