package app.signup

import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import flags.FlagConstants.NULLABLE
import flags.FlagConstants.OPTIONAL
import flags.FlagConstants.REQUIRED
import flags.FunctionBuilder

// Kind 0 updates the sign-up state; the other kinds describe a function's parameter and result flags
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
                0 -> (stateHolder as SignUpCoordinatorStateHolder).copy(
                        locationId = first, email = second)
                // The builder kinds mutate the FunctionBuilder in place and return Unit, not the
                // builder.
                1 -> {
                    (stateHolder as FunctionBuilder).apply {
                        // Kinds 1 through 4 declare first and second as parameters and first as
                        // the result; only their flags differ.
                        param(first, OPTIONAL)
                        param(
                                second,
                                OPTIONAL, OPTIONAL, REQUIRED, REQUIRED
                        )
                        result(first, REQUIRED)
                    }
                    Unit
                }
                2 -> {
                    (stateHolder as FunctionBuilder).apply {
                        param(first, OPTIONAL)
                        param(second, OPTIONAL, OPTIONAL, OPTIONAL)
                        result(first, OPTIONAL)
                    }
                    Unit
                }
                3 -> {
                    (stateHolder as FunctionBuilder).apply {
                        param(first, OPTIONAL)
                        param(second, OPTIONAL, OPTIONAL, NULLABLE, REQUIRED)
                        result(first, REQUIRED)
                    }
                    Unit
                }
                4 -> {
                    (stateHolder as FunctionBuilder).apply {
                        param(first, OPTIONAL)
                        param(first, NULLABLE)
                        param(second, OPTIONAL, NULLABLE, NULLABLE, REQUIRED)
                        result(first, REQUIRED)
                    }
                    Unit
                }
                5 -> {
                    (stateHolder as FunctionBuilder).apply {
                        // Kind 5 and the default branch differ only in whether first is NULLABLE
                        // or REQUIRED; both return second.
                        param(first, NULLABLE)
                        result(second, OPTIONAL, NULLABLE)
                    }
                    Unit
                }
                else -> {
                    (stateHolder as FunctionBuilder).apply {
                        param(first, REQUIRED)
                        result(second, OPTIONAL, NULLABLE)
                    }
                    Unit
                }
            }
}
