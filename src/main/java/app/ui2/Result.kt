@file:JvmName("ResultKt")

package app.ui2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/** The string resource [id] in the current configuration (Compose's stringResource). */
@Composable
@ReadOnlyComposable
fun getStringRes(@StringRes id: Int): String = stringResource(id)

/** The string resource [id] formatted with [formatArgs] given one by one. */
@Composable
@ReadOnlyComposable
fun getStringWithArgs(@StringRes id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)

/** The string resource [id] formatted with the arguments of [formatArgs]. */
@Composable
@ReadOnlyComposable
@JvmName("getStringWithArgArray")
fun getStringWithArgs(@StringRes id: Int, formatArgs: Array<out Any>): String = stringResource(id, *formatArgs)
