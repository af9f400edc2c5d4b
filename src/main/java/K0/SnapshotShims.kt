@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package K0

import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.current
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.notifyWrite
import androidx.compose.runtime.snapshots.overwritableRecord
import androidx.compose.runtime.snapshots.readable

// Short names of Compose's snapshot-state machinery, as the snapshot-backed state holders
// (app.branch.flow.MutableIntStateImpl / MutableLongStateImpl) name them; each hands on to the
// Compose runtime (build/shortened-names.tsv).

typealias z_2 = StateRecord

typealias h_2 = Snapshot

internal typealias c_2 = GlobalSnapshot

/** A state object: b() is its first record, e(record) prepends one, d(...) merges records. */
abstract class y_2 : StateObject {
    abstract fun b(): StateRecord

    abstract fun e(value: StateRecord)

    open fun d(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? = null

    final override val firstStateRecord: StateRecord
        get() = b()

    final override fun prependStateRecord(value: StateRecord) = e(value)

    final override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? =
        d(previous, current, applied)
}

/** A snapshot-backed mutable state: f() is its mutation policy. */
interface p_2 {
    fun f(): androidx.compose.runtime.SnapshotMutationPolicy<*>
}

/** The snapshot functions: b = lock, k() = current snapshot, t = readable, i = current record, o = overwritable record, n = notify write. */
object o_2 {
    val b: Any
        get() = lock

    fun k(): Snapshot = currentSnapshot()

    fun t(record: StateRecord, state: StateObject): StateRecord = record.readable(state)

    fun i(record: StateRecord): StateRecord = current(record)

    fun o(record: StateRecord, state: StateObject, snapshot: Snapshot, candidate: StateRecord): StateRecord =
        record.overwritableRecord(state, snapshot, candidate)

    fun n(snapshot: Snapshot, state: StateObject) = notifyWrite(snapshot, state)
}
