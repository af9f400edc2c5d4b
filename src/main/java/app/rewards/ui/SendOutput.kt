/*
 * Wraps a SheetAction as a ScreenSpec that view models pass to emitEvent.
 */
package app.rewards.ui

import app.parcelables.SheetAction

public data class SendOutput(public val output: SheetAction) : ScreenSpec
