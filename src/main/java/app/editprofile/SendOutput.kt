package app.editprofile

/**
 * Update event that carries a ConfettiEventState out as output.
 */
data class SendOutput(val output: ConfettiEventState) : UpdateEvent
