/*
 * Composes the savings adjust screen and builds Java type attributes from a bit mask.
 * AdjustContent keeps one remembered amount that starts at 0.0 and survives recomposition. It
 * hands the same state object to the main and footer sections so both see one value, while the
 * header gets only the view state and sendOutput.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import app.compose.screens.ScrollableContent
import com.alleria.wallet.savings.impl.adjust.SavingsInputViewState
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

/**
 * Savings adjust screen content.
 */
object SavingsAdjustScreens {
    @Composable
    fun AdjustContent(
        viewState: SavingsInputViewState,
        sendOutput: (Any) -> Unit,
        showToast: (Any) -> Unit
    ) {
        val amount = remember { mutableDoubleStateOf(0.0) }

        ScrollableContent(
            mainContent = { SavingsInputMain(
                viewState = viewState,
                amount = amount,
                showToast = showToast
            ) },
            headerContent = { SavingsInputHeader(
                viewState = viewState,
                sendOutput = sendOutput
            ) },
            footerContent = { SavingsInputFooter(
                amount = amount,
                sendOutput = sendOutput
            ) }
        )
    }

    /**
     * Builds the attributes for [usage]; bits of [defaultsMask] select default values for the
     * other arguments.
     */
    fun createSimpleType(
        usage: TypeUsage,
        flag: Boolean,
        typeParameter: TypeParameterDescriptor?,
        defaultsMask: Int
    ): JavaTypeAttributes {
        // The 1 bit forces the flag to false, the 2 bit turns the second flag off, and the 4 bit
        // drops the type parameter. For example, mask 6 with flag true gives flag true, second
        // flag false and no visited set.
        val effectiveFlag = if ((defaultsMask and 1) != 0) false else flag
        val otherFlag = (defaultsMask and 2) == 0
        var upperBound = typeParameter
        if ((defaultsMask and 4) != 0) {
            upperBound = null
        }
        val visited = if (upperBound != null) setOf(upperBound) else null
        // Flexibility is INFLEXIBLE and the last argument is null whatever the mask.
        return JavaTypeAttributes(usage, JavaTypeFlexibility.INFLEXIBLE, otherFlag, effectiveFlag, visited, null)
    }
}
