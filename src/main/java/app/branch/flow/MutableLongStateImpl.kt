/*
 * Keeps a long in a chain of Y0_2 records that K0.o_2 reads and writes for the current snapshot,
 * and lets it be parcelled as a plain long. Reads go through K0.o_2.t; writes take a writable
 * record under the K0.o_2.b lock and report the change through K0.o_2.n after the lock is
 * released. d settles two concurrent writes and e replaces head.
 */
package app.branch.flow

import android.os.Parcel
import android.os.Parcelable

// Snapshot-aware mutable long state that can also be written to a Parcel.
class MutableLongStateImpl(value: Long) :
    K0.y_2(),
    Parcelable,
    K0.p_2,
    h0_2,
    i1_2 {
    var head: Y0_2

    init {
        val snapshot = K0.o_2.k()
        val record = Y0_2(snapshot.g(), value)
        // Outside the global snapshot a second record with id 1 is chained behind the first.
        if (snapshot !is K0.c_2) {
            record.b = Y0_2(1, value)
        }
        head = record
    }

    override fun b(): K0.z_2 = head

    override fun f(): a1_2 = c0_2.f

    override fun a() = F0_2(this, 5)

    override fun g(): Any = longValue

    override fun getValue(): Any = longValue

    override fun setValue(o: Any?) {
        // toLong drops any fraction, so 2.9 stores 2 and -2.9 stores -2.
        longValue = (o as Number).toLong()
    }

    override fun describeContents(): Int = 0

    var longValue: Long
        get() = (K0.o_2.t(head, this) as Y0_2).c
        set(value) {
            val record = K0.o_2.i(head) as Y0_2
            // Writing the value already held, such as 7 over 7, skips both the record write and
            // the K0.o_2.n call.
            if (record.c != value) {
                val h = head
                val snapshot: K0.h_2
                synchronized(K0.o_2.b) {
                    snapshot = K0.o_2.k()
                    (K0.o_2.o(h, this, snapshot, record) as Y0_2).c = value
                }
                K0.o_2.n(snapshot, this)
            }
        }

    override fun d(previous: K0.z_2, current: K0.z_2, applied: K0.z_2): K0.z_2? {
        val longStateRecord = current as Y0_2
        val longStateRecord2 = applied as Y0_2
        // Keeps current when both writes agree, as 8 and 8, and returns null when they differ, as
        // 8 and 9.
        if (longStateRecord.c == longStateRecord2.c) {
            return current
        }
        return null
    }

    override fun e(value: K0.z_2) {
        head = value as Y0_2
    }

    override fun toString(): String {
        return "MutableLongState(value=" + (K0.o_2.i(head) as Y0_2).c + ")@" + hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the current long is written, read through the same path as the getter.
        dest.writeLong(longValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MutableLongStateImpl> = m0_2(3)
    }
}
