/*
 * Builds a semaphore segment from an id and the previous segment, passing 0 as the third
 * constructor argument, the same way SemaphoreSegmentFactory does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package semaphore

import kotlinx.coroutines.sync.SemaphoreSegment as DisconnectAccountOutput

object SemaphoreSegmentFactory2 : (Long, DisconnectAccountOutput?) -> DisconnectAccountOutput {
    override fun invoke(id: Long, prev: DisconnectAccountOutput?): DisconnectAccountOutput {
        return DisconnectAccountOutput(id, prev, 0)
    }
}
