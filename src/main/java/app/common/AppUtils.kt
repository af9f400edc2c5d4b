/*
 * Bundles several unrelated implementations in one class whose integer variant, fixed at
 * construction, picks the behavior of create and toString. The companion object has three jobs: it
 * groups transactions under month headers, it encodes protocol names into a length-prefixed byte
 * array, and it keeps a queue of AsyncTimeout nodes sorted by due time. On first use,
 * scheduleTimeout creates the head sentinel and starts the watchdog thread, then inserts each node
 * and signals the condition. takeTimedOut dereferences that head, waits on the same condition and
 * unlinks due nodes. The other overrides do nothing, return fixed values, send one Binder call, or
 * compare module versions.
 */
package app.common

import android.content.Context
import android.os.Parcel
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import app.ui2.DateFormatUtils
import app.ui2.ParcelWriter
import appset.AppSetCallback
import appset.AppSetClient
import appset.AppSetClientConfig
import appset.AppSetParcels
import appset.AppSetServiceProxy
import bytes.AsyncTimeout
import bytes.Buffer
import bytes.Watchdog
import callbacks.SharedCallback
import camera.FormatterContext
import com.alleria.ewa.core.api.model.SectionHeader
import com.alleria.ewa.core.api.model.Transaction2
import com.alleria.models.api.ewa.EwaTransaction
import component.ComponentFactory
import diagnostics.DiagnosticsCallback
import flows.SingleValueFlow
import geometry.RectHelpers
import graphics.GraphicShape
import graphics.RectangleOutline
import graphics.ShapeOutline
import http.Protocol
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import layout.Direction
import layout.ScreenDensity
import modules.ModuleVersions
import modules.SelectionResult
import modules.VersionPolicy
import platform.ComponentContainer
import registry.RegistryComponent
import registry.RegistryDependency
import registry.RegistryService
import remote.RemoteTask
import report.ReportListener
import reporting.ReportSource
import sharing.StartPolicy
import sharing.SubscriptionState
import tasks.TaskResultHolder
import wiring.WiredComponent
import wiring.WiringDependency

/**
 * variant is the only state: the secondary constructors set it to 15 or 22, create checks for 16
 * and toString for 1, and any other value takes the default branches.
 */
open class AppUtils(@JvmField val variant: Int) : HolderFactory, GraphicShape, DiagnosticsCallback, StartPolicy,
    SharedCallback, VersionPolicy, RemoteTask, ComponentFactory, ReportListener {

    constructor(config: AppSetClientConfig) : this(15)

    constructor(quirks: FormatterContext) : this(22) {
        quirks.contains(UseTorchAsFlashQuirk::class.java)
    }

    companion object {
        // Inserts a month header before each run of transactions that fall in the same month.
        @JvmStatic
        fun groupByMonth(transactions: List<Any>): List<Any> {
            val transactionsWithHeaders = mutableListOf<Any>()

            val today = LocalDateTime.now()

            var prevTransaction: ZonedDateTime? = null
            // Headers mark only changes between neighbours, so input ordered by payout date gets
            // one header per month, while an unsorted list can repeat a month. Every element must
            // be an EwaTransaction or the cast throws ClassCastException, and empty input returns
            // an empty list.
            transactions.forEach { transaction ->
                transaction as EwaTransaction
                // payoutDate must be in the ISO-8601 instant form Instant.parse accepts, or it
                // throws. Month and day are then taken in the device's default zone, not UTC.
                val instant = Instant.parse(transaction.payoutDate)
                val zonedDateTime = instant.atZone(ZoneId.systemDefault())

                // For the first item prevTransaction is null, so both ?. calls give null and it
                // always gets a header. Checking the year too keeps the same month of two
                // different years apart.
                if (prevTransaction?.month != zonedDateTime.month || prevTransaction?.year != zonedDateTime.year) {

                    // Month names come from the enum, so labels are upper case, such as MARCH,
                    // with a space and the year added for other years.
                    if (today.year == zonedDateTime.year) {
                        val monthName = zonedDateTime.month.name
                        transactionsWithHeaders.add(SectionHeader(monthName))
                    } else {
                        val monthName = zonedDateTime.month.name + " " + zonedDateTime.year
                        transactionsWithHeaders.add(SectionHeader(monthName))
                    }
                }

                val localDate = zonedDateTime.toLocalDate()
                transactionsWithHeaders.add(
                    Transaction2(
                        DateFormatUtils.formatWeekdayMonthDay(localDate),
                        transaction
                    )
                )

                prevTransaction = zonedDateTime
            }
            return transactionsWithHeaders
        }

        // Each protocol name is written as a one-byte length followed by its UTF-8 bytes.
        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            // Example: the single name "ab" produces the three bytes 2, 'a', 'b'.
            val result = Buffer()
            for (protocol in toProtocolNames(protocols)) {
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray(result.size)
        }

        @JvmStatic
        fun toProtocolNames(protocols: List<Protocol>): List<String> {
            // HTTP_1_0 is dropped before encoding, and the remaining names keep their order.
            return protocols.filter { it != Protocol.HTTP_1_0 }.map { it.protocol }
        }

        @JvmStatic
        fun scheduleTimeout(
            node: AsyncTimeout,
            timeoutNanos: Long,
            hasDeadline: Boolean,
        ) {
            AsyncTimeout.lock
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (AsyncTimeout.head == null) {
                // The head is a sentinel: insertion and removal always start from head.next, and
                // takeTimedOut returns it to signal idleness.
                AsyncTimeout.head = AsyncTimeout()
                val watchdog = Watchdog("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }

            val now = System.nanoTime()
            // A non-zero timeout or a deadline is required, and with neither the last branch
            // throws AssertionError. Example: a 5 s timeout with the deadline 3 s away gives
            // timeoutAt = now + 3 s.
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because
                // nanoTime can wrap around, minOf() is undefined for absolute values.
                // Turn it into a relative value to compare.
                node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            var prev = AsyncTimeout.head!!
            // The list stays in ascending order of time remaining. The loop stops only before a
            // strictly later node, so a node due at the same moment as existing ones goes after
            // them.
            while (true) {
                val next = prev.next
                if (next == null || remainingNanos < next.timeoutAt - now) break
                prev = next
            }
            node.next = prev.next
            prev.next = node
            if (prev === AsyncTimeout.head) {
                AsyncTimeout.condition.signal() // Wake up the watchdog when inserting at the front.
            }
        }

        /**
         * There are three outcomes. It returns the head sentinel when the queue stayed empty for
         * the whole idle timeout, null when it waited or was woken and the caller should ask
         * again, or a node whose time has passed. scheduleTimeout must have run first, since head
         * is dereferenced with !!.
         */
        @JvmStatic
        fun takeTimedOut(): AsyncTimeout? {
            val head = AsyncTimeout.head!!
            // Get the next eligible node.
            val node = head.next

            // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
            if (node == null) {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // Both checks are needed: a node may have been enqueued during the wait, and await
                // can return early, so either check alone could report idleness too soon.
                return if (AsyncTimeout.head!!.next == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            // Example: if head.next is due 2 ms from now, this waits about 2 ms and returns null,
            // and the next call finds the node due.
            val waitNanos = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // Wait until the head of the queue times out or until a new node is inserted.
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            AsyncTimeout.head!!.next = node.next
            node.next = null
            // Marks the node as timed out.
            node.state = 2
            return node
        }

    }

    /**
     * Variant 16 builds a RegistryComponent with no dependencies. Every other variant fetches
     * three dependencies from the container for a WiredComponent, so those must be registered.
     */
    override fun create(container: ComponentContainer): Any {
        return when (variant) {
            16 -> RegistryComponent()
            else -> WiredComponent(
                container.get(WiringDependency::class.java),
                container.get(RegistryDependency::class.java),
                container.get(RegistryService::class.java)
            )
        }
    }

    override fun onReport(source: ReportSource, reportTarget: Int) {}

    /**
     * Sends one Binder call carrying the interface token, an int 1, an object header that is begun
     * and finished at once, and the callback binder that wraps the TaskResultHolder. With flags 0
     * the call waits for the reply, readException rethrows any remote exception here, and both
     * parcels are recycled even on failure.
     */
    override fun accept(client: Any, source: Any) {
        val service = (client as AppSetClient).getService() as AppSetServiceProxy
        val callback = AppSetCallback(0, source as TaskResultHolder)
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        AppSetParcels.flag
        data.writeInt(1)
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, data), data)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun command(subscriptionCount: SubscriptionState): Any {
        return SingleValueFlow(Unit)
    }

    fun ratio(x: Float, y: Float): Float {
        return 1.0f
    }

    override fun onDiagnosticReceived() {}

    override fun onResultReceived(code: Int, data: Any?) {}

    override fun createOutline(size: Long, direction: Direction, density: ScreenDensity): ShapeOutline {
        return RectangleOutline(RectHelpers.rectOf(0L, size))
    }

    override fun newHolder(): Any {
        return FlagHolder(true)
    }

    override fun toString(): String {
        return when (variant) {
            1 -> "RectangleShape"
            else -> super.toString()
        }
    }

    /**
     * Both versions are stored on the result. Example: local 3 and remote 5 give 1, local 5 and
     * remote 5 give -1, and both 0 give 0.
     */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): SelectionResult {
        val result = SelectionResult()
        result.localVersion = versions.getLocalVersion(context, moduleId)
        var selection = 1
        val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        result.remoteVersion = remoteVersion
        val localVersion = result.localVersion
        if (localVersion == 0 && remoteVersion == 0) {
            result.selection = 0
            return result
        }
        if (localVersion >= remoteVersion) {
            selection = -1
        }
        result.selection = selection
        return result
    }
}
