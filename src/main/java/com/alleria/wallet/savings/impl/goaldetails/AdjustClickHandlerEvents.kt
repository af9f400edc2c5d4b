package com.alleria.wallet.savings.impl.goaldetails

// Events that AdjustClickHandler (savings adjust) sends, one per kind.

/** Sent by AdjustClickHandler kind 8; no view model handles it yet. */
data object GoalDetailsCloseClicked

/** Sent by AdjustClickHandler kind 9; no view model handles it yet. */
data object GoalDetailsMenuClicked
