package genericflow

import com.alleria.generic.api.GenericSimpleOutput

/**
 * A flow around the generic screen, as app.dispatch2.SuspendBlock kind 22 drives it: it starts, and
 * the generic screen's primary button finishes it. No implementation is in the tree.
 */
interface GenericFlowViewModel {
    suspend fun onStarted()
    suspend fun emitOutput(output: GenericFlowOutput)
}

sealed interface GenericFlowEvent

data object GenericFlowStarted : GenericFlowEvent

/** The generic screen's [output]. */
data class GenericFlowChildOutput(val output: GenericSimpleOutput) : GenericFlowEvent

sealed interface GenericFlowOutput

data object GenericFlowFinish : GenericFlowOutput
