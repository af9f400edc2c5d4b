package semaphore

object SemaphoreSegmentFactory2 : (Long, DisconnectAccountOutput?) -> DisconnectAccountOutput {
    /**
     * Builds a DisconnectAccountOutput from id and prev, third argument always zero.
     */
    override fun invoke(id: Long, prev: DisconnectAccountOutput?): DisconnectAccountOutput {
        return DisconnectAccountOutput(id, prev, 0)
    }
}
