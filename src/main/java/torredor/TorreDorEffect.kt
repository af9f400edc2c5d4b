package torredor

import app.coordinator.ViewEffect

/** A one-off effect of the phone-support (TorreDor) screen: dial the number, or send an output. */
interface TorreDorEffect : ViewEffect
