package model

import android.content.Context
import app.messaging.TextSource

/**
 * One block of a transaction detail row (app.ui3.TransactionDetailsRows): a title above a
 * subtitle, either of which may be missing.
 */
data class ConfirmedTotal(
    val title: TextSource? = null,
    val subtitle: TextSource? = null,
)

/** The text a row block shows, resolved against [context]. */
fun TextSource.asString(context: Context): String = resolve(context)
