package dialogs

// Events that AdjustClickHandler (savings adjust) sends, one per kind.

/** Sent by AdjustClickHandler kind 19 (after DismissRequested); no view model handles it yet. */
data object Dismissed

/** Sent by AdjustClickHandler kind 20; no view model handles it yet. */
data object RetryClicked

/** Sent by AdjustClickHandler kind 21; no view model handles it yet. */
data object ConfirmClicked

/** Sent by AdjustClickHandler kind 22; no view model handles it yet. */
data object CancelClicked

/** A dialog asked to close (AdjustClickHandler kinds 18, 19, 23 and 24 send a new one each time). */
class DismissRequested
