/*
 * Gives the composable and Composer-taking string reads one holder. Composable forms read through
 * Compose. Composer forms read the composition's context.
 */
package app.ui2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The string-resource helpers under the holder name the decompiled composables use
 * (`UserInfoParsingKt.getStringRes(...)`); each hands on to [StringResources].
 */
object UserInfoParsingKt {
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun getStringRes(@StringRes id: Int): String = StringResources.getStringRes(id)

    /**
     * The vararg form goes to the top-level getStringWithArgs in ResultKt, the composable route,
     * not to StringResources.
     */
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun getStringWithArgs(@StringRes id: Int, vararg formatArgs: Any): String = app.ui2.getStringWithArgs(id, *formatArgs)

    @JvmStatic
    fun getStringRes(composer: Composer, @StringRes id: Int): String = StringResources.getStringRes(composer, id)

    @JvmStatic
    fun stringResource(composer: Composer, @StringRes id: Int): String = StringResources.getStringRes(composer, id)

    /**
     * The argument array is filled into the resource's placeholders in order through
     * StringResources.format.
     */
    @JvmStatic
    fun getStringWithArgs(@StringRes id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        StringResources.format(id, formatArgs, composer)
}
