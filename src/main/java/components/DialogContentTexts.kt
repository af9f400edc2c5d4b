package components

import android.content.Context
import com.alleria.androidextensions.api.util.DialogContent

/** The dialog title as text; empty when the content has none. */
fun DialogContent.dialogContentTitle(context: Context): String = title?.resolve(context) ?: ""

/** The dialog message as text; empty when the content has none. */
fun DialogContent.dialogContentMessage(context: Context): String = message?.resolve(context) ?: ""
