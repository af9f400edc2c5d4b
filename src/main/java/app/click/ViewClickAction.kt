package app.click

import android.view.View

/** The action a throttled click listener runs for a clicked view. */
interface ViewClickAction : (View) -> Unit
