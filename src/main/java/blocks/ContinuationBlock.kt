package blocks

/**
 * A suspending step whose frame (app.onboarding.mapping.StateContinuation) re-enters it with
 * itself when it resumes.
 */
interface ContinuationBlock {
    suspend fun resume(): Any?
}
