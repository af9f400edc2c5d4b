/*
 * Performs one of many unrelated actions on a single owner, chosen by switchIndex: returning owner
 * as a fragment, delegating to another DispatchLambda, building messages and arrays, grouping
 * elements by key, packing three numbers into a BigInteger, resuming a waiter under a lock and
 * draining recorded change sets. Owner is cast separately in each case, so an index paired with
 * the wrong owner fails with ClassCastException. Any index outside 0 to 28 runs the drain.
 */
package app.branch.flow

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.alleria.home.impl.coordinator.HomeCoordinatorFragment
import com.alleria.monetaryinput.impl.MonetaryInputPadFragment
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListFragment
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment
import java.io.File
import java.math.BigInteger
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException

// Zero-argument callback over a single owner object, selected by switchIndex.
class DispatchLambda(val owner: Any?, val switchIndex: Int) : Function0<Any?> {

    /**
     * Selects case 0; scope is accepted but not stored.
     */
    constructor(composer: t_2, scope: g0_2) : this(composer, 0)

    override fun invoke(): Any? {
        when (switchIndex) {
            // Cases 7, 9, 12, 14, 16, 24 and 26 invoke the DispatchLambda held as owner and cast
            // its result to androidx.lifecycle.l0_2, while cases 6, 8, 11, 13, 15, 23 and 25
            // return owner cast to a fragment type.
            26 -> return (owner as DispatchLambda).invoke() as androidx.lifecycle.l0_2
            28 -> {
            val d = owner as J0.b_2
            val a1 = d.a
            // d.d must be set first; if it is null, IllegalArgumentException is thrown before
            // d.a.e is called.
            val d1 = d.d ?: throw IllegalArgumentException("Value should be initialized")
            return a1.e(d, d1)
        }
            23 -> return owner as CitySearchFragment
            22 -> return "\"${owner as Map.Entry<*, *>}\" is an invalid attribute, and was ignored."
            21 -> return arrayOfNulls<H3.c_2>((owner as Array<vo.i_2>).size)
            17 -> return ((owner as F4.h_2).value as Number).toFloat()
            25 -> return owner as DirectDepositAchCopyFragment
            0 -> throw NullPointerException()
            9 -> return (owner as DispatchLambda).invoke() as androidx.lifecycle.l0_2
            4 -> return BaseInputConnection((owner as B1.D_2).a, false)
            2 -> {
            val d = owner as M0_2
            val f: so.f_2?
            synchronized(d.b) {
                f = d.u()
                if ((d.t.value as E0_2).compareTo(E0_2.ShuttingDown) <= 0) {
                    val d1 = d.d
                    val e1 = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    e1.initCause(d1)
                    throw e1
                }
            }
            if (f != null) {
                (f as so.g_2).resumeWith(Unit)
            }
            return Unit
        }
            20 -> {
            val invoke = (owner as H0_2).invoke() as File
            val name = invoke.name
            // Any name whose ko.m.T result is not preferences_pb throws IllegalStateException; a
            // match returns the absolute form of the file.
            if (ko.m.T(name, "", '.') != "preferences_pb") {
                throw IllegalStateException("File extension for file: $invoke does not match required extension for Preferences file: preferences_pb")
            }
            return invoke.absoluteFile
        }
            27 -> return String.format(Locale.US, "Feature \"%s\" has no event receiver registered, ignoring event.", *Arrays.copyOf(arrayOf<Any>((owner as Ik.f_2).b.name), 1))
            24 -> return (owner as DispatchLambda).invoke() as androidx.lifecycle.l0_2
            18 -> {
            val d = owner as Fk.c_2
            val g = d.g
            // g is read before d.g() runs, so L.b_2 wraps the value from before that call.
            d.g()
            return L.b_2(g)
        }
            13 -> return owner as HomeCoordinatorFragment
            10 -> {
            (owner as so.I_2).a()
            return Unit
        }
            16 -> return (owner as DispatchLambda).invoke() as androidx.lifecycle.l0_2
            14 -> return (owner as DispatchLambda).invoke() as androidx.lifecycle.l0_2
            6 -> return owner as MonetaryInputPadFragment
            19 -> {
            val d = owner as G1.b_2
            val c2 = d.c
            // d.a.A runs only when the stored value's a differs from the fixed constant and
            // S0.d_2.e rejects it; otherwise null is returned.
            return if ((c2.value as S0.d_2).a != 9205357640488583168L && !S0.d_2.e((c2.value as S0.d_2).a)) {
                d.a.A((c2.value as S0.d_2).a)
            } else null
        }
            7 -> return (owner as DispatchLambda).invoke() as androidx.lifecycle.l0_2
            1 -> {
            val a1 = (owner as v0_2).a
            val size = a1.size
            val h = W.H_2(size)
            // Groups elements by key, X_2(a, b) when b is non-null and a alone otherwise. A
            // negative h.f result means the key is missing, and its bitwise inverse is the free
            // slot. The first element is stored as is, a second turns the entry into a W.C_2
            // holding both, and later ones are appended, so p, q and r sharing a key end as one
            // W.C_2 of p, q, r.
            for (element in a1) {
                val y = element as Y_2
                var o: Any = y
                val b = y.b
                val a2 = y.a
                val obj: Any = if (b != null) X_2(a2, y.b) else a2
                val f = h.f(obj)
                val absent = f < 0
                val putValue = if (absent) null else h.c[f]
                if (putValue != null) {
                    o = if (putValue is W.C_2) {
                        putValue.a(o)
                        putValue
                    } else {
                        val c = W.C_2(2)
                        c.a(putValue)
                        c.a(o)
                        c
                    }
                }
                if (absent) {
                    val i = f.inv()
                    h.b[i] = obj
                    h.c[i] = o
                } else {
                    h.c[f] = o
                }
            }
            return C0.a_2(h)
        }
            12 -> return (owner as DispatchLambda).invoke() as androidx.lifecycle.l0_2
            5 -> {
            val d = owner as B3.e_2
            // For non-negative b and c this packs a·2^64 + b·2^32 + c; a=1, b=2, c=3 gives
            // 18446744082299486211.
            return BigInteger.valueOf(d.a).shiftLeft(32).or(BigInteger.valueOf(d.b)).shiftLeft(32).or(BigInteger.valueOf(d.c))
        }
            15 -> return owner as GroupedDepositTransactionsListFragment
            8 -> return owner as EwaTransactionsListFragment
            3 -> {
            val service = ((owner as mh.e_2).b as View).context.getSystemService("input_method")
            return service as InputMethodManager
        }
            11 -> return owner as CashDepositMapFragment
            else -> {
            // The whole drain repeats as long as K0.w_2.a reports true after a pass.
            do {
                val d = owner as K0.w_2
                synchronized(d.g) {
                    // d.c, read and set under d.g, keeps a nested call from starting a second
                    // drain, and finally clears it even when a callback throws.
                    if (!d.c) {
                        d.c = true
                        try {
                            val f = d.f
                            val entries = f.a
                            val count = f.c
                            for (i in 0 until count) {
                                val entry = entries[i] as K0.v_2
                                val changed = entry.g
                                val onChanged = entry.a
                                val elements = changed.b
                                val metadata = changed.a
                                val lastIndex = metadata.size - 2
                                // Passes every occupied slot recorded in the set's metadata words to the callback.
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slot = metadata[group]
                                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                            // slotCount is 8 for every group before lastIndex and
                                            // 7 at lastIndex: with group 3 and lastIndex 3, the
                                            // inverse of 0 is -1, whose top bit shifted down gives
                                            // 1, so slotCount is 7 and the walk ends after that
                                            // group.
                                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (j in 0 until slotCount) {
                                                if ((slot and 0xffL) < 128L) {
                                                    // A byte below 128 marks an occupied slot whose
                                                    // element index is group·8 + j, so group 2 with j=3
                                                    // is index 19.
                                                    val index = (group shl 3) + j
                                                    onChanged.invoke(elements[index])
                                                }
                                                slot = slot shr 8
                                            }
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // changed.b() runs once per entry after its callbacks, even when
                                // lastIndex is negative and nothing was visited.
                                changed.b()
                            }
                        } finally {
                            d.c = false
                        }
                    }
                }
            } while (K0.w_2.a(owner as K0.w_2))
            return Unit
        }
        }
    }
}
