package com.alleria.account.core.impl.workplaces

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
                // The decompiled layout-node lines (a Box with 16 padding) stand here as a composable
                // lambda invoked with the composer and changed flags; it
                // skips itself when nothing changed.
                val body: @Composable () -> Unit = {
                    WorkplaceConfirmationDialog(titleArgument, messageArgument, onConfirm, onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit).invoke(o as Composer, o1 as Int)
                return Unit
            }
            else -> {
                // Every id other than 0 ends up here and hands all four captured values on
                // unchanged.
                val composer = o as Composer
                val changedFlags = A0.c_2.C(3073)
                val body: @Composable () -> Unit = {
                    WorkplaceConfirmationDialog(titleArgument, messageArgument, onConfirm, onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit).invoke(composer, changedFlags)
                return Unit
            }
        }
    }
}

/**
 * The workplaces confirmation: the confirmation dialog inside a box with 16 padding. Only the
 * title and message are formatted, with [titleArgument] and [messageArgument]; the other two
 * texts take no arguments. [onConfirm] and [onDismiss] are passed through unchanged.
 */
@Composable
internal fun WorkplaceConfirmationDialog(
    titleArgument: String,
    messageArgument: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Box(modifier = Modifier.padding(16.dp)) {
        ConfirmationDialog(
            getStringWithArgs(2131887635, titleArgument),
            getStringWithArgs(2131887634, messageArgument),
            getStringRes(2131888047),
            getStringRes(2131887372),
            onConfirm,
            onDismiss,
        )
    }
}
