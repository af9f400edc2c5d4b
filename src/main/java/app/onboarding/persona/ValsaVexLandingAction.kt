package app.onboarding.persona

import com.alleria.onboarding.base.api.persona.PersonaStateHolder
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorStateHolder
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import primitive.ValueType
import signature.FlagConstants
import signature.FunctionBuilder

/**
 * Shared callback whose behaviour is picked by [variant]: it either rebuilds a state holder
 * with [description], or declares parameters and return types on a [FunctionBuilder].
 */
class ValsaVexLandingAction(
    val description: String,
    val variant: Int,
) : (Any) -> Any {
    /**
     * Every variant outside 0..28, negatives included, falls through to the else branch, so an
     * unknown value is treated as a FunctionBuilder call rather than rejected. A state of the
     * wrong type for its variant throws ClassCastException.
     */
    override fun invoke(state: Any): Any = when (variant) {
        0 -> {
            // The cast result is discarded; it only makes a wrong state type fail here. The
            // returned holder keeps nothing from the input.
            state as PersonaStateHolder
            PersonaStateHolder(description)
        }
        1 -> {
            val holder = state as WalletCoordinatorStateHolder
            // copy keeps every other field of the holder and replaces only the selected card id.
            holder.copy(selectedCardId = description)
        }
        2 -> {
            val holder = state as MileRoCoordinatorStateHolder
            // Same pattern as variant 1, replacing only the workplace id.
            holder.copy(workplaceId = description)
        }
        3 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM, FlagConstants.NOT_PLATFORM)
            // Builder variants return Unit, not the builder, so their only effect is through the
            // calls made on the builder.
            Unit
        }
        4 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        5 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        6 -> {
            val builder = state as FunctionBuilder
            builder.returns(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        7 -> {
            val builder = state as FunctionBuilder
            builder.returns(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        8 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        9 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        10 -> {
            val builder = state as FunctionBuilder
            builder.returns(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        11 -> {
            val builder = state as FunctionBuilder
            builder.returns(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        12 -> {
            val builder = state as FunctionBuilder
            builder.returns(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        13 -> {
            val builder = state as FunctionBuilder
            builder.returns(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        14 -> {
            val builder = state as FunctionBuilder
            builder.parameter(
                description,
                FlagConstants.NOT_PLATFORM,
                FlagConstants.NOT_PLATFORM,
                FlagConstants.NOT_PLATFORM,
            )
            Unit
        }
        15 -> {
            val builder = state as FunctionBuilder
            // Two parameters are declared before the return type. Variants 16, 19 and 21 make the
            // same calls in the same order.
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.returns(description, FlagConstants.NULLABLE)
            Unit
        }
        16 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.returns(description, FlagConstants.NULLABLE)
            Unit
        }
        17 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            // The boolean return is given as a primitive type with no flags, unlike the nullable
            // or not-platform returns elsewhere.
            builder.returnsPrimitive(ValueType.BOOLEAN)
            Unit
        }
        18 -> {
            val builder = state as FunctionBuilder
            builder.parameter(
                description,
                FlagConstants.NOT_PLATFORM,
                FlagConstants.NOT_PLATFORM,
                FlagConstants.NOT_PLATFORM,
                FlagConstants.NOT_PLATFORM,
            )
            Unit
        }
        19 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.returns(description, FlagConstants.NULLABLE)
            Unit
        }
        20 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM, FlagConstants.NOT_PLATFORM)
            builder.returnsPrimitive(ValueType.BOOLEAN)
            Unit
        }
        21 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.returns(description, FlagConstants.NULLABLE)
            Unit
        }
        22 -> {
            val builder = state as FunctionBuilder
            // Variants 22 and 23 differ only in whether NOT_PLATFORM is passed alongside
            // NOT_NULLABLE.
            builder.returns(description, FlagConstants.NOT_PLATFORM, FlagConstants.NOT_NULLABLE)
            Unit
        }
        23 -> {
            val builder = state as FunctionBuilder
            builder.returns(description, FlagConstants.NOT_NULLABLE)
            Unit
        }
        24 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM, FlagConstants.NOT_NULLABLE)
            Unit
        }
        25 -> {
            val builder = state as FunctionBuilder
            builder.returns(description, FlagConstants.NULLABLE)
            Unit
        }
        26 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.returnsPrimitive(ValueType.BOOLEAN)
            Unit
        }
        27 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            builder.returnsPrimitive(ValueType.BOOLEAN)
            Unit
        }
        28 -> {
            val builder = state as FunctionBuilder
            builder.parameter(description, FlagConstants.NOT_PLATFORM)
            Unit
        }
        else -> {
            // Both flags go to the return type here, and no parameter is declared.
            val builder = state as FunctionBuilder
            builder.returns(description, FlagConstants.NOT_PLATFORM, FlagConstants.NOT_PLATFORM)
            Unit
        }
    }
}
