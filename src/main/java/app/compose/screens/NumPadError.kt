package app.compose.screens

import app.card.NumPadErrorInput

/** The event CallbackAdapter (kind 0) hands on when the number pad rejects an entry: [error] says why. */
data class NumPadError(val error: NumPadErrorInput)
