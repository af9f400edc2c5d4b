package app.ui2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** String resources read in composition: as they stand, or formatted with arguments. */
object ResourceText {
    @Composable
    fun text(@StringRes resId: Int): String = stringResource(resId)

    @Composable
    fun format(@StringRes resId: Int, vararg args: Any): String = stringResource(resId, *args)
}
