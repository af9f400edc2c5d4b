package app.signup

import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

// Kind 0 updates the sign-up state (the merged library kinds 1-5 and the default branch were removed)
internal class StringStateUpdate(private val kind: Int,
                                private val first: String,
                                private val second: String) : (Any) -> Any {
    /**
     * stateHolder is cast to the type its kind expects, so a mismatched holder throws
     * ClassCastException.
     */
    override fun invoke(
            stateHolder: Any
    ) =
            when (kind) {
                // first is stored as the location id and second as the email, and the copied
                // holder is returned.
                else -> (stateHolder as SignUpCoordinatorStateHolder).copy(
                        locationId = first, email = second)
            }
}
