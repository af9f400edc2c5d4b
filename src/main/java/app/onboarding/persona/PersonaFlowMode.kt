package app.onboarding.persona

/**
 * How the Persona identity check runs: the standard check, or the one that asks for more
 * information after a first attempt. Parcelled by name (valueOf).
 */
enum class PersonaFlowMode {
    STANDARD,
    ADDITIONAL_INFORMATION,
}
