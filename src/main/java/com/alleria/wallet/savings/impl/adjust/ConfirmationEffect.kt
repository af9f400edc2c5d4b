package com.alleria.wallet.savings.impl.adjust

import app.coordinator.ViewEffect

/** A one-off effect of the savings confirmation screen for its fragment. */
interface ConfirmationEffect : ViewEffect
