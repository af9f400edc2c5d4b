@file:JvmName("Resources")

package util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource [id] in the current composition's resources. */
@Composable
fun getStringRes(@StringRes id: Int): String = stringResource(id)
