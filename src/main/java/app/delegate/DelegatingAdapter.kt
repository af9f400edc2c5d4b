package app.delegate

import com.google.android.gms.tasks.TaskCompletionSource
import T0.p_2
import Xn.v_2
import Z.U_2
import Z.d_2
import Zg.i_2
import a4.e_2
import android.content.SharedPreferences
import android.os.Parcel
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.Magnifier
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Y_2
import app.scroll.u0
import callbacks.SharedCallback
import com.alleria.home.impl.HomeActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.y_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import d0.l
import data.DataSource
import data.Repository
import dn.o_2
import dn.t_2
import app.packagefragments.u_2
import home.ReselectListener
import i3.L_2
import i3.Z_2
import i3.y0_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import l1.G_2
import l1.f_2
import l1.z0_2
import graphics.w_2
import model.SerializableModel
import np.Q_2
import np.c0_2
import o.x0_2
import so.B_2
import so.g0_2
import so.r_2
import app.ui2.K7_2
import app.ui2.a7_2
import useraction.UserActionProcessorInMemoryDataSource
import com.google.android.gms.tasks.Task

/**
 * Implementation shared by several callbacks and helpers; [kind] selects the behaviour
 * and [target] is the object it works on.
 */
open class DelegatingAdapter(val target: Any?, val kind: Int) :
    DetailType, t_2, e_2, i_2, ho.a_2, Repository, d0.b_2, cl.a_2, n.i_2, L_2, y0_2, jh.e_2, Mh.a_2, x0_2 {

    constructor(userActionProcessorInMemoryDataSource: UserActionProcessorInMemoryDataSource) :
        this(userActionProcessorInMemoryDataSource, 14)

    constructor(ioDispatcher: r_2, dataSource: DataSource?) : this(dataSource, 10)

    constructor(config: p_2?, callback: SharedCallback?) : this(callback, 13)

    constructor(json: Oo.c_2) : this(json, 8)

    constructor(kind: Int) : this(
        when (kind) {
            // Kind 20 starts with an array of 16 slots, and kind 23 wraps z0_2. Every other kind
            // starts with an empty W.p_2.
            20 -> C0.e_2(arrayOfNulls<j0.k_2>(16))
            23 -> z0_2(f_2.b)
            else -> W.p_2(null)
        },
        kind,
    )

    companion object {
        /** Number of bytes taken by the encoded form of [length]. */
        @JvmStatic
        fun lengthFieldSize(length: Int): Int {
            // This must match writeLength byte for byte. Example: 200 takes 2 bytes (0x81 0xC8)
            // and 300 takes 3 (0x82 0x01 0x2C). The count starts at 2 because the leading count
            // byte is included.
            if (length < 128) {
                return 1
            }
            var remaining = length
            var count = 2
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    return count
                }
                count++
            }
        }

        // The tag is counted as a single byte, so this holds only for tag numbers below 31.
        // Example: length 300 with a tag takes 3 + 1 + 300 = 304 bytes.
        @JvmStatic
        fun encodedLength(length: Int, withTag: Boolean): Int =
            lengthFieldSize(length) + (if (withTag) 1 else 0) + length

        /** Number of bytes taken by an identifier with the given tag number. */
        @JvmStatic
        fun tagNumberLength(tagNumber: Int): Int {
            // This must match writeIdentifier. Tags 0..30 fit in the identifier byte itself. Tag
            // 31 takes 2 bytes, and tag 200 takes 3 (two base-128 digits plus the leading byte).
            if (tagNumber < 31) {
                return 1
            }
            var remaining = tagNumber
            var count = 2
            while (true) {
                remaining = remaining ushr 7
                if (remaining == 0) {
                    return count
                }
                count++
            }
        }
    }

    private fun ignoreMenu(menu: n.k_2) {}

    override fun A(): t_2 = this

    override fun B(scope: u0, offset: Float, velocity: Float, onAnimationStep: Om.k_2, continuation: d0.g_2): Any? {
        val animationState: Z.k_2 = d_2.b(0.0f, velocity, 28)
        val distance = Math.abs(offset)
        // The target moves by |offset| in the direction of the velocity's sign.
        val result = l.c(scope, Math.signum(velocity) * distance, offset, animationState, target as U_2, onAnimationStep, continuation)
        // The suspension marker must pass through unchanged so that the caller suspends. Only a
        // finished result is cast.
        if (result === Em.a_2.COROUTINE_SUSPENDED) {
            return result
        }
        return result as d0.a_2
    }

    override fun C(menu: n.k_2) {
        when (kind) {
            // Kind 15 does nothing here.
            15 -> {}
            28 -> {
                val callback = (target as ActionMenuView).v
                callback?.C(menu)
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.t
                // Menu providers are notified only when there is no presenter, or when its i()
                // returns false.
                if (presenter == null || !presenter.i()) {
                    for (provider in toolbar.G.b) {
                        (provider as Y_2).a.t(menu)
                    }
                }
                toolbar.W?.C(menu)
            }
        }
    }

    override fun toJson(type: Class<*>, value: Any?): String {
        val json = target as Oo.c_2
        return json.b(a7_2.c(json.b, type), value)
    }

    override fun E(value: u_2): t_2 = this

    override fun F(index: Int): View? = (target as androidx.recyclerview.widget.e_2).u(index)

    override fun G(menu: n.k_2, item: n.m) {
        val popup = target as n.e_2
        val handler = popup.f
        // Any pending delayed action is cancelled first. The new one is posted with menu as its
        // token, so d() can cancel it for that menu alone.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.h
        val size = infos.size
        var index = -1
        for (i in 0 until size) {
            if (menu === (infos[i] as n.d_2).b) {
                index = i
                break
            }
        }
        // Nothing is posted if the menu is not among the open popups.
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        // This is null when the menu is the last one open.
        val nextInfo = if (nextIndex < infos.size) infos[nextIndex] as n.d_2 else null
        handler.postAtTime(Ch.z0_2(this, nextInfo, item, menu, 10, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun H(position: Int, count: Int, payload: Any?) {
        (target as androidx.recyclerview.widget.c_2).notifyItemRangeChanged(position, count, payload)
    }

    override fun I(view: View): Int {
        val layoutParams = view.layoutParams as Z_2
        return androidx.recyclerview.widget.e_2.y(view) + layoutParams.bottomMargin
    }

    override fun J(visibility: o_2): t_2 = this

    override fun K(): t_2 = this

    @Throws(IOException::class)
    fun writeIdentifier(flags: Int, tagNumber: Int) {
        if (tagNumber < 31) {
            writeByte(flags or tagNumber)
            return
        }
        // Six bytes hold the leading identifier byte plus up to five base-128 digits, enough for
        // any 32-bit tag. Example: tag 200 is written as flags|0x1F, 0x81, 0x48. Every digit
        // except the last has its high bit set.
        val bytes = ByteArray(6)
        var position = 5
        var remaining = tagNumber
        bytes[5] = (remaining and 0x7f).toByte()
        while (remaining > 127) {
            remaining = remaining ushr 7
            position--
            bytes[position] = (remaining and 0x7f or 0x80).toByte()
        }
        position--
        bytes[position] = (flags or 0x1f).toByte()
        writeBytes(position, 6 - position, bytes)
    }

    @Throws(IOException::class)
    fun writeBytes(offset: Int, length: Int, bytes: ByteArray) {
        (target as ByteArrayOutputStream).write(bytes, offset, length)
    }

    @Throws(IOException::class)
    fun writeBytesField(fieldNumber: Int, isRequired: Boolean, value: ByteArray) {
        writeOptionalTag(fieldNumber, isRequired)
        writeLength(value.size)
        writeBytes(0, value.size, value)
    }

    /** Writes the elements with an indefinite length, closed by two zero bytes. */
    @Throws(IOException::class)
    fun writeNestedMessages(isRequired: Boolean, fieldNumber: Int, value: Array<np.e_2>) {
        writeOptionalTag(fieldNumber, isRequired)
        // 0x80 marks an indefinite length. The two zero bytes written after the elements close it,
        // so no length has to be known before the elements are written.
        writeByte(128)
        writeItemsNested(value)
        writeByte(0)
        writeByte(0)
    }

    @Throws(IOException::class)
    fun writeItemsNested(value: Array<np.e_2>) {
        for (item in value) {
            item.d().b(this, true)
        }
    }

    @Throws(IOException::class)
    fun writeItems(value: Array<np.p_2>) {
        for (item in value) {
            item.b(this, true)
        }
    }

    fun add(node: G_2) {
        if (!node.H()) {
            i1.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (target as z0_2).add(node)
    }

    fun createSubStream(): Q_2 = Q_2(target as ByteArrayOutputStream, 27)

    @Throws(IOException::class)
    fun writeOptionalTag(fieldNumber: Int, isRequired: Boolean) {
        // Only the low 8 bits of fieldNumber reach the stream. Nothing is written when isRequired
        // is false.
        if (isRequired) {
            writeByte(fieldNumber)
        }
    }

    fun createPlainSubStream(): c0_2 = c0_2(target as ByteArrayOutputStream, 27)

    @Throws(IOException::class)
    fun writeByte(value: Int) {
        (target as ByteArrayOutputStream).write(value)
    }

    /** Writes [length] in short form below 128, otherwise in long form. */
    @Throws(IOException::class)
    fun writeLength(length: Int) {
        // Values below 128 take the one-byte short form. Larger ones are written big-endian from
        // the end of a 5-byte buffer, after a count byte with the high bit set. Example: 300 gives
        // 0x82 0x01 0x2C, which is three bytes, matching lengthFieldSize(300).
        if (length < 128) {
            writeByte(length)
            return
        }
        var remaining = length
        var end = 5
        val bytes = ByteArray(5)
        while (true) {
            val position = end - 1
            bytes[position] = remaining.toByte()
            remaining = remaining ushr 8
            if (remaining == 0) {
                end -= 2
                // The count byte goes two slots before the last value byte written. Here 5 -
                // position is the number of value bytes, so 6 - position bytes are written in
                // total.
                bytes[end] = (5 - position or 0x80).toByte()
                writeBytes(end, 6 - position, bytes)
                return
            }
            end = position
        }
    }

    override fun a() {
        val job: g0_2 = target as B_2
        if (!job.f()) {
            return
        }
        job.a(null)
    }

    /** Width in the high and height in the low 32 bits. */
    fun magnifierSize(): Long {
        val magnifier = target as Magnifier
        // The mask stops a negative height from sign-extending over the width bits. Example: 100 x
        // 50 gives 0x0000006400000032.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    override fun accept(client: Any?, result: Any?) {
        val completionSource = result as TaskCompletionSource<Any?>
        val service: y_2 = (client as ch.c_2).m() as ch.a_2
        val request = target as ah.n_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.h)
        oh.b_2.b(parcel, request)
        // The parcel is recycled even if transact throws. In that case completionSource is never
        // completed and the exception propagates.
        try {
            // No reply parcel is passed, so nothing is read back.
            service.g.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completionSource.b(null)
    }

    override fun b(list: List<*>): t_2 = this

    fun setDelegate(delegate: jh.c_2) {
        val helper = target as jh.a_2
        helper.zab(delegate)
        for (task in helper.zad()) {
            helper.zaa()
            (task as jh.k_2).b()
        }
        // Queued tasks run once, and then the queue is emptied so they do not run again.
        helper.zad().clear()
        helper.zac(null)
    }

    override fun build(): dn.u_2 = target as Zn.c_2

    override fun c(node: Any?): Iterable<*> {
        val resolver = target as cn.n_2
        val supertypes = (node as dn.e_2).q().k()
        val result = ArrayList<dn.e_2>()
        for (supertype in supertypes) {
            val descriptor = supertype.Z().j()
            val classifier = descriptor?.a()
            val classDescriptor = classifier as? dn.e_2
            var found: dn.e_2? = null
            // Supertypes that are not class descriptors are skipped. A class whose resolver lookup
            // is null is kept as it is.
            if (classDescriptor != null) {
                found = resolver.f(classDescriptor) ?: classDescriptor
            }
            if (found != null) {
                result.add(found)
            }
        }
        return result
    }

    override fun d(menu: n.k_2, item: MenuItem) {
        (target as n.e_2).f.removeCallbacksAndMessages(menu)
    }

    fun produce(event: L3.e_2, positionCalculator: w_2): J1_2 {
        val previousPointers = target as W.p_2
        val changes = event.b as List<*>
        val pointers = W.p_2(changes.size)
        val size = changes.size
        for (i in 0 until size) {
            val input = changes[i] as f1.s_2
            val id = input.a
            val previous = previousPointers.b(id) as f1.r_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // The first time an id is seen, the previous time and position equal the current ones
            // and previousDown is false, so no movement is reported.
            if (previous == null) {
                previousTime = input.b
                previousPosition = input.d
                previousDown = false
            } else {
                previousTime = previous.a
                previousDown = previous.c
                previousPosition = positionCalculator.J(previous.b)
            }
            val changeId = input.a
            pointers.e(
                f1.q_2(changeId, input.b, input.d, input.e, input.f, previousTime, previousPosition, previousDown, input.g, input.i, input.j, input.k),
                changeId,
            )
            // Only pointers that are still down stay in previousPointers. Lifting one forgets it,
            // so its next press starts fresh. This map is changed in place and carries state
            // across calls.
            val down = input.e
            if (down) {
                previousPointers.e(f1.r_2(down, input.b, input.c), id)
            } else {
                previousPointers.f(id)
            }
        }
        return J1_2(pointers, event)
    }

    override fun e(fromPosition: Int, toPosition: Int) {
        (target as androidx.recyclerview.widget.c_2).notifyItemMoved(fromPosition, toPosition)
    }

    fun remove(node: G_2): Boolean {
        if (!node.H()) {
            i1.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (target as z0_2).remove(node)
    }

    override fun f(view: View): Int {
        val layoutParams = view.layoutParams as Z_2
        return androidx.recyclerview.widget.e_2.E(view) - layoutParams.topMargin
    }

    /** Shows the magnifier at the x (high 32 bits) and y (low 32 bits) packed in [sourceCenter]. */
    fun show(sourceCenter: Long, magnifierCenter: Long) {
        (target as Magnifier).show(
            Float.fromBits((sourceCenter shr 32).toInt()),
            Float.fromBits((sourceCenter and 0xffffffffL).toInt()),
        )
    }

    override fun g(kind: Int): t_2 = this

    override fun h(name: Gn.e_2): t_2 = this

    override fun i(): t_2 = this

    override fun j(value: dn.y_2): t_2 = this

    override fun k(menu: n.k_2, item: MenuItem): Boolean {
        var handled = true
        when (kind) {
            15 -> {
                val navigationBarView: hi.k_2 = target as BottomNavigationView
                if (navigationBarView.f != null && item.itemId == navigationBarView.selectedItemId) {
                    navigationBarView.f as ReselectListener
                    HomeActivity.Companion
                } else {
                    val listener = navigationBarView.e
                    if (listener == null || listener.a(item)) {
                        handled = false
                    }
                }
                return handled
            }
            28 -> {
                val clickListener = (target as ActionMenuView).A
                if (clickListener != null) {
                    val toolbar = (clickListener as SharedCallback).owner as Toolbar
                    val consumed: Boolean
                    // The item counts as consumed if the toolbar's menu host handles it, or if the
                    // selection listener reports it as selected.
                    if (toolbar.G.a(item)) {
                        consumed = true
                    } else {
                        val listener = toolbar.I
                        consumed = if (listener != null) (listener as k.G_2).a.b.onMenuItemSelected(0, item) else false
                    }
                    if (consumed) {
                        return handled
                    }
                }
                return false
            }
            else -> return false
        }
    }

    override fun l(position: Int, count: Int) {
        (target as androidx.recyclerview.widget.c_2).notifyItemRangeInserted(position, count)
    }

    override fun m(): Int = (target as androidx.recyclerview.widget.e_2).K()

    override fun n(): t_2 = this

    override fun o(): t_2 = this

    override fun p(task: Task<Any?>): Any? {
        var result = task
        val client = target as mh.h_2
        if (!task.j() && !(task as Mh.o_2).d) {
            val exception = task.g()
            if (exception is ApiException) {
                val statusCode = exception.a.a
                // Status codes 43001, 43002, 43003 and 17 retry through the fallback, and the task
                // from that retry is returned. Codes 43000 and 15 become a failed task with a
                // message. Any other failure, and any success, returns the original task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        return K7_2.f(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    }
                    if (statusCode == 15) {
                        return K7_2.f(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                } else {
                    // Retry through the fallback on its own executor.
                    val fallback = client.b as mh.e_2
                    val completionSource = TaskCompletionSource<Any?>()
                    (fallback.d as ExecutorService).execute(Ci.c_2(25, fallback, completionSource))
                    result = completionSource.a
                }
            }
        }
        return result
    }

    override fun fromJson(type: Class<*>, value: String?): Any? {
        return try {
            val json = target as Oo.c_2
            json.a(a7_2.c(json.b, type), value)
        } catch (e: Exception) {
            null
        }
    }

    override fun r(): t_2 = this

    override fun s(additionalAnnotations: en.h_2): t_2 = this

    override fun serialize(value: Any?): String = (target as SharedCallback).serialize(value as SerializableModel)

    override fun t(): Long = System.currentTimeMillis()

    override fun toString(): String = when (kind) {
        23 -> (target as z0_2).toString()
        else -> super.toString()
    }

    override fun u(): Long {
        val ntpService = (target as Ll.a_2).a
        ntpService.a()
        val cache = ntpService.e
        val preferences = cache.b as A3.h_2
        val currentTime = (preferences.b as SharedPreferences).getLong("com.lyft.kronos.cached_current_time", 0L)
        val elapsedTime = (preferences.b as SharedPreferences).getLong("com.lyft.kronos.cached_elapsed_time", 0L)
        val offset = (preferences.b as SharedPreferences).getLong("com.lyft.kronos.cached_offset", 0L)
        // An elapsed time of 0 means nothing was cached.
        var cachedResponse: Ml.b_2? = if (elapsedTime == 0L) {
            null
        } else {
            Ml.b_2(currentTime, elapsedTime, offset, cache.c as ij.d_2)
        }
        // A cached response is dropped once the device clock has drifted from it by a second or more.
        if ((ntpService.a.get() as Ml.c_2) == Ml.c_2.IDLE && cachedResponse != null &&
            Math.abs(cachedResponse.b - cachedResponse.c - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) >= 1000L
        ) {
            val lock = ntpService.e
            synchronized(lock) {
                ((lock.b as A3.h_2).b as SharedPreferences).edit().clear().apply()
                cachedResponse = null
            }
        }
        val response = cachedResponse
        var time: Kl.b_2?
        if (response == null) {
            if (SystemClock.elapsedRealtime() - ntpService.b.get() >= ntpService.i) {
                ntpService.b()
            }
            time = null
        } else {
            val sinceSync = SystemClock.elapsedRealtime() - response.c
            // With a cache, a new sync starts only when the cache is at least j old and at least i
            // has passed since the last attempt. The value returned below still comes from the
            // cache.
            if (sinceSync >= ntpService.j && SystemClock.elapsedRealtime() - ntpService.b.get() >= ntpService.i) {
                ntpService.b()
            }
            val syncedTime = response.b + response.d
            // Example: b=1,000,000, d=250, c=5,000, elapsed now 8,000 gives 3,000 + 1,000,250 =
            // 1,003,250.
            val now = SystemClock.elapsedRealtime() - response.c + syncedTime
            time = Kl.b_2(now, sinceSync)
        }
        // With no cached response, the device wall clock is used.
        if (time == null) {
            val currentTimeMillis = System.currentTimeMillis()
            time = Kl.b_2(currentTimeMillis, null)
        }
        return time.a
    }

    override fun v(position: Int, count: Int) {
        (target as androidx.recyclerview.widget.c_2).notifyItemRangeRemoved(position, count)
    }

    override fun w(): Int {
        val layoutManager = target as androidx.recyclerview.widget.e_2
        return layoutManager.o - layoutManager.H()
    }

    override fun x(owner: dn.k_2): t_2 = this

    override fun y(): t_2 = this

    override fun z(type: v_2): t_2 = this
}
