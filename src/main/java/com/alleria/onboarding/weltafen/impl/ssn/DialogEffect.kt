package com.alleria.onboarding.weltafen.impl.ssn

/**
 * Hands [output] to the coordinator: the fragment sends it as its result.
 */
internal data class DialogEffect(val output: SsnEntryOutput) : SsnEntryEvent {
    /**
     * Logs as SendOutput rather than the class name.
     */
    override fun toString(): String = "SendOutput(output=$output)"
}
