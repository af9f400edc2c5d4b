package app.torredor

import torredor.TorreDorEffect
import torredor.TorreDorOutput

/**
 * Wraps a TorreDorOutput so it travels as a TorreDorEffect.
 */
data class SendOutput(val output: TorreDorOutput) : TorreDorEffect
