/*
 * A function object that builds a coroutine semaphore segment from a Long and a previous segment,
 * always passing 0 as the third argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package semaphore

import kotlinx.coroutines.sync.SemaphoreSegment as DisconnectAccountOutput

object SemaphoreSegmentFactory : (Long, DisconnectAccountOutput?) -> DisconnectAccountOutput {
    override fun invoke(size: Long, limit: DisconnectAccountOutput?): DisconnectAccountOutput {
        return DisconnectAccountOutput(size, limit, 0)
    }
}
