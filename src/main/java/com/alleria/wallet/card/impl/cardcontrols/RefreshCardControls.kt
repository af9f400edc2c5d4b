package com.alleria.wallet.card.impl.cardcontrols

/**
 * The tap-and-pay client reported a change (StickyEventCollector kind 10, fed by app.altano.SuspendTaskLambda case 7):
 * the card controls should load again, so CardControlsFragment reloads its web view.
 */
internal data object RefreshCardControls : CardControlsEvent
