package com.alleria.wallet.savings.impl.autocontributions

/**
 * Event the fragment shows as the turn-off confirmation dialog; its positive button sends
 * HandleTurnOffAutoContributionsClick(true).
 */
internal object ShowTurnOffConfirmationEffect : AutoContributionsEvent
