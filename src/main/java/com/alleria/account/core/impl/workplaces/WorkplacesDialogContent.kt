package com.alleria.account.core.impl.workplaces

import app.ui2.ConfirmationDialog
import app.ui2.getStringRes
import app.ui2.getStringWithArgs

/**
 * Composable body of the workplaces confirmation dialog. With [id] 0 it lays out the dialog
 * inside a padded box; with [id] 1 it re-runs the dialog composable on recomposition.
 */
class WorkplacesDialogContent : (Any?, Any?) -> Any? {
    /**
     * The constructor decides id. The four-argument form gives 0, and the five-argument form gives
     * 1. The value of variant is never stored.
     */
    @JvmField val id: Int
    @JvmField val titleArgument: String
    @JvmField val messageArgument: String
    @JvmField val onConfirm: () -> Unit
    @JvmField val onDismiss: () -> Unit

    constructor(titleArgument: String, messageArgument: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        id = 0
        this.titleArgument = titleArgument
        this.messageArgument = messageArgument
        this.onConfirm = onConfirm
        this.onDismiss = onDismiss
    }

    constructor(
        titleArgument: String,
        messageArgument: String,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        variant: Int
    ) {
        id = 1
        this.titleArgument = titleArgument
        this.messageArgument = messageArgument
        this.onConfirm = onConfirm
        this.onDismiss = onDismiss
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (id) {
            0 -> {
                val composer = o as A0.m
                val changed = o1 as Int
                // The body is skipped only when the low two bits of changed equal 2. For example,
                // 2 or 6 skip, while 0, 1 or 3 run.
                val shouldExecute = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as A0.t_2
                if (composerImpl.L(skipFlag, shouldExecute)) {
                    // Box with 16 padding, emitted as a layout node
                    val modifier: M0.s_2 = androidx.compose.foundation.layout.a_2.l(M0.p_2.b, 16)
                    val measurePolicy: j1.L_2 = g0.o_2.d(M0.d_2.a, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap: A0.w0_2 = composerImpl.n()
                    val materializedModifier: M0.s_2 = M0.a_2.c(composerImpl, modifier)
                    val nodeFactory: l1.i_2 = l1.j_2.b
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    A0.c_2.y(composerImpl, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composerImpl, l1.j_2.e, localMap)
                    val setCompositeKeyHash: l1.h_2 = l1.j_2.g
                    // The key hash is written again only under O or when the stored value differs,
                    // so an unchanged hash is not rewritten.
                    if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                        X4.v_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    A0.c_2.y(composerImpl, l1.j_2.d, materializedModifier)
                    // Only the title and message are formatted, with titleArgument and
                    // messageArgument. The two button labels take no arguments. onConfirm and
                    // onDismiss are passed through unchanged.
                    ConfirmationDialog(
                        getStringWithArgs(2131887635, arrayOf<Any>(titleArgument), composerImpl),
                        getStringWithArgs(2131887634, arrayOf<Any>(messageArgument), composerImpl),
                        getStringRes(composerImpl, 2131888047),
                        getStringRes(composerImpl, 2131887372),
                        onConfirm, onDismiss, null, null, false, null, null, null, false, false, composerImpl, 0,
                        16320
                    )
                    composerImpl.q(true)
                } else {
                    composerImpl.O()
                }
                return Unit
            }
            else -> {
                // Every id other than 0 ends up here and hands all four captured values on
                // unchanged.
                val composer = o as A0.m
                val changedFlags = A0.c_2.C(3073)
                WorkplaceConfirmationDialog(titleArgument, messageArgument, onConfirm, onDismiss, composer, changedFlags)
                return Unit
            }
        }
    }
}
