package com.alleria.wallet.savings.impl.goaldetails

import app.coordinator.ViewEffect

/** A one-off effect of the goal details screen for its fragment: an output to send or an error to show. */
interface GoalDetailsEffect : ViewEffect
