package app.lorranix

import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationOutput

/**
 * Effect that carries the screen output out of this screen.
 */
data class SendOutput(val output: LorraNixConfirmationOutput) : LorraNixEffect {
}
