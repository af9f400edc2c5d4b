package semaphore

/**
 * Builds a DisconnectAccountOutput from size and limit, third argument always zero.
 */
object SemaphoreSegmentFactory : (Long, DisconnectAccountOutput?) -> DisconnectAccountOutput {
    override fun invoke(size: Long, limit: DisconnectAccountOutput?): DisconnectAccountOutput {
        return DisconnectAccountOutput(size, limit, 0)
    }
}
