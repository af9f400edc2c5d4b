package app.wallet.connections

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stable numeric ids for the bank account rows: each account id string gets its own number the
 * first time it is seen, and the same number every later time in this process.
 */
object AccountIds {
    private val ids = ConcurrentHashMap<String, Long>()
    private val next = AtomicLong(1)

    fun toLongId(accountId: String): Long = ids.getOrPut(accountId) { next.getAndIncrement() }
}
