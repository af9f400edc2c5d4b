@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.branch.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.structuralEqualityPolicy

// The short names MutableIntStateImpl and MutableLongStateImpl use for their state parts
// (build/shortened-names.tsv); the records hand on to Compose's StateRecord.

/** The mutation policy type. */
typealias a1_2 = SnapshotMutationPolicy<*>

/** Holder of the structural-equality policy the state holders report. */
object c0_2 {
    @JvmField
    val f: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** A mutable value: g() reads it (component1), a() gives its setter (component2). */
interface h0_2 {
    fun g(): Any

    fun a(): Any

    fun getValue(): Any

    fun setValue(o: Any?)
}

/** A read-only value holder (marker). */
interface i1_2

/** The snapshot id of a snapshot. */
internal fun Snapshot.g(): Int = id

// The internal snapshotId/next are reached through a StateRecord cast: through this class's own fake
// overrides the Kotlin 2.1 backend stops ("No override for <get-next>").
/** A state record holding one value: c is the value, b the next record of the chain. */
abstract class ValueStateRecord<T>(snapshotId: Int, @JvmField var c: T) : StateRecord() {
    init {
        (this as StateRecord).snapshotId = snapshotId
    }

    var b: StateRecord?
        get() = (this as StateRecord).next
        set(value) {
            (this as StateRecord).next = value
        }

    @Suppress("UNCHECKED_CAST")
    override fun assign(value: StateRecord) {
        c = (value as ValueStateRecord<T>).c
    }
}

/** An int state record. */
class X0_2(snapshotId: Int, c: Int) : ValueStateRecord<Int>(snapshotId, c) {
    override fun create(): StateRecord = X0_2(currentSnapshot().id, c)
}

/** A long state record. */
class Y0_2(snapshotId: Int, c: Long) : ValueStateRecord<Long>(snapshotId, c) {
    override fun create(): StateRecord = Y0_2(currentSnapshot().id, c)
}

/** The setter a state hands out (component2): kind 4 sets an int state, 5 a long state. */
class F0_2(private val state: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> (state as MutableIntStateImpl).intValue = (value as Number).toInt()
            else -> (state as MutableLongStateImpl).longValue = (value as Number).toLong()
        }
    }
}

/** Parcel creator of the state holders: kind 2 reads an int state, 3 a long state. */
class m0_2<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T =
        when (kind) {
            2 -> MutableIntStateImpl(source.readInt())
            else -> MutableLongStateImpl(source.readLong())
        } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> =
        when (kind) {
            2 -> arrayOfNulls<MutableIntStateImpl>(size)
            else -> arrayOfNulls<MutableLongStateImpl>(size)
        } as Array<T?>
}
