/*
 * Wraps the DialogContent of an error dialog as a navigation event. Two events are equal, and hash
 * alike, exactly when their dialog contents are equal.
 */
package com.alleria.ewa.core.impl.main

import app.messaging.DialogContent

internal class ShowErrorDialog(
    val dialogContent: DialogContent
) : EwaMainNavigationEvent {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ShowErrorDialog -> false
        dialogContent != other.dialogContent -> false
        else -> true
    }

    override fun hashCode(): Int {
        return dialogContent.hashCode()
    }

    override fun toString(): String {
        return "ShowErrorDialog(dialogContent=$dialogContent)"
    }
}
