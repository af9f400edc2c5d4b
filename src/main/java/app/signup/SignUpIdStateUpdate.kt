/*
 * Sets orgId on sign-up state, given as an untyped function that casts its input.
 */
package app.signup

import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

/**
 * Typed as (Any) -> Any, so only a SignUpCoordinatorStateHolder may be passed; any other input
 * throws ClassCastException.
 */
internal class SignUpIdStateUpdate(private val orgId: Long) :
    (Any) -> Any {
    override fun invoke(
        stateHolder: Any
    ) =
        (stateHolder as SignUpCoordinatorStateHolder).copy(orgId = orgId)
}
