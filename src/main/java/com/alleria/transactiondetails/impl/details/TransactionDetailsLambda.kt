/*
 * Binds one WalletTransactionDetailsViewState and one event callback into a two-argument function,
 * and the callback code fixed at construction decides what it composes. Code 0 builds the layout
 * by hand: a box holds a column with the C6.i_2.b and C6.q_2.p calls, followed by one more call
 * that receives state.isLoading. Codes 1 and 2 both call TransactionDetailsContent, code 3 calls
 * TransactionDetailsHeader, and any other code calls TransactionDetailsFooter. The state and
 * callback pass unchanged to every branch and to the nested lambdas that code 0 builds.
 */
package com.alleria.transactiondetails.impl.details

import androidx.compose.runtime.CompositionLocalMap as w0_2
import app.altano.p0_2
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsActionHandler
import com.alleria.account.core.impl.workplaces.WorkplaceComposeLambda
import com.alleria.signature.impl.ContentLambda
import androidx.compose.ui.layout.MeasurePolicy as L_2
import app.ui2.u0

class TransactionDetailsLambda : Om.n_2<Any?, Any?, Any?> {
    val callback: Int
    val state: WalletTransactionDetailsViewState
    val onEvent: Om.k_2<Any?, zm.A_2>

    /**
     * Leaves callback at 0, so an instance built this way always takes the hand-built layout
     * branch in invoke.
     */
    constructor(state: WalletTransactionDetailsViewState, onEvent: Om.k_2<Any?, zm.A_2>) {
        callback = 0
        this.state = state
        this.onEvent = onEvent
    }

    constructor(
        state: WalletTransactionDetailsViewState,
        onEvent: Om.k_2<Any?, zm.A_2>,
        flags: Int,
        callback: Int
    ) {
        this.callback = callback
        this.state = state
        this.onEvent = onEvent
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val callback = this.callback
        // Both casts happen before the when, so every branch throws if p1 is not an A0.m or p2 is
        // not a non-null Int, including branches 1 to 4, which never read the mask.
        val composer = p1 as A0.m
        val changed = p2 as Int
        when (callback) {
            0 -> {
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as A0.t_2
                // Skips the content when nothing it reads has changed
                if (composerImpl.L(forceFlag, shouldCompose)) {
                    // One scrollState value is shared: it goes into the ContentLambda built for
                    // topBarContent and is also passed to C6.q_2.p, so both read the same object.
                    val scrollState: p0_2 = u0.b(0, 1, composerImpl)
                    val modifier = M0.p_2.b
                    val boxModifier: M0.s_2 = g0.c_2.n(modifier)
                    val boxPolicy: L_2 = g0.o_2.d(M0.d_2.a, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals: w0_2 = composerImpl.n()
                    val materializedBoxModifier: M0.s_2 = M0.a_2.c(composerImpl, boxModifier)
                    val nodeFactory = l1.j_2.b
                    // From here to the second q(true), the calls on composerImpl follow the same
                    // order as the two nested nodes of type 2 in TransactionDetailsComposables,
                    // first for the box and then for the column, reusing nodeFactory and the
                    // l1.j_2 setters.
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.c_2.y(composerImpl, setMeasurePolicy, boxPolicy)
                    val setLocals = l1.j_2.e
                    A0.c_2.y(composerImpl, setLocals, boxLocals)
                    val setKeyHash = l1.j_2.g
                    // Stores the compound key hash on a newly inserted or moved node
                    if (composerImpl.O || composerImpl.I() != boxKeyHash) {
                        X4.v_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.c_2.y(composerImpl, setModifier, materializedBoxModifier)
                    val columnPolicy: g0.v_2 = g0.u_2.a(g0.i_2.c, M0.d_2.m, composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals: w0_2 = composerImpl.n()
                    // The column uses the plain modifier, while only the box gets g0.c_2.n
                    // applied.
                    val materializedColumnModifier: M0.s_2 = M0.a_2.c(composerImpl, modifier)
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    A0.c_2.y(composerImpl, setMeasurePolicy, columnPolicy)
                    A0.c_2.y(composerImpl, setLocals, columnLocals)
                    if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                        X4.v_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    A0.c_2.y(composerImpl, setModifier, materializedColumnModifier)
                    val paddedModifier: M0.s_2 = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
                    val topBarContent: I0.d_2 = I0.i_2.d(1713750936, ContentLambda(3, scrollState, state), composerImpl)
                    val onEvent = this.onEvent
                    val onEventChanged = composerImpl.h(onEvent)
                    // A new ConnectedAccountsActionHandler with code 28 is built and handed to f0
                    // only when h(onEvent) is true or I() returns A0.l.a. Otherwise the object
                    // read from I() is passed on as is, and the unchecked cast below assumes it is
                    // an Om.a_2.
                    var onClick = composerImpl.I()
                    if (onEventChanged || onClick === A0.l.a) {
                        onClick = ConnectedAccountsActionHandler(onEvent, 28)
                        composerImpl.f0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    C6.i_2.b(topBarContent, paddedModifier, null, onClick as Om.a_2<zm.A_2>, null, null, composerImpl, 54, 52)
                    C6.q_2.p(
                        null, M0.d_2.n, null, scrollState,
                        I0.i_2.d(-1987415448, WorkplaceComposeLambda(5, state, onEvent), composerImpl),
                        composerImpl, 24624, 5
                    )
                    // The two q(true) calls sit where the two endNode calls sit in type 2 of
                    // TransactionDetailsComposables. The o6.g_2.i call after them gets
                    // state.isLoading as its second argument, where the matching calls in
                    // TransactionDetailsComposables pass false.
                    composerImpl.q(true)
                    o6.g_2.i(null, state.isLoading, null, composerImpl, 0, 5)
                    composerImpl.q(true)
                } else {
                    composerImpl.O()
                }
                return zm.A_2.a
            }
            // Codes 1 and 2 run the same body. In these and the later branches the mask read into
            // changed is not used, and A0.c_2.C(1) is passed instead.
            1 -> {
                val changedFlags = A0.c_2.C(1)
                TransactionDetailsContent(state, onEvent, composer, changedFlags)
            }
            2 -> {
                val changedFlags = A0.c_2.C(1)
                TransactionDetailsContent(state, onEvent, composer, changedFlags)
            }
            3 -> {
                val changedFlags = A0.c_2.C(1)
                TransactionDetailsHeader(state, onEvent, composer, changedFlags)
            }
            else -> {
                // This branch covers code 4 and every other value, negatives included, so an
                // unexpected code still composes TransactionDetailsFooter.
                val changedFlags = A0.c_2.C(1)
                TransactionDetailsFooter(state, onEvent, composer, changedFlags)
            }
        }
        // Every code except 0 reaches this shared return; code 0 returns the same zm.A_2.a value
        // earlier.
        return zm.A_2.a
    }
}
