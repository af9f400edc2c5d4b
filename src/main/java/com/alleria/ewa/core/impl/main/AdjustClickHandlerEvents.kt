package com.alleria.ewa.core.impl.main

// Events that AdjustClickHandler (savings adjust) sends, one per kind.

/** Sent by AdjustClickHandler kind 25; no view model handles it yet. */
data object MainCloseClicked

/** Sent by AdjustClickHandler kinds 26 and 28; no view model handles it yet. */
data object MainRefreshClicked

/** Sent by AdjustClickHandler kind 27; no view model handles it yet. */
data object MainHelpClicked

/** Sent by AdjustClickHandler any kind outside 0 to 28; no view model handles it yet. */
data object MainContinueClicked
