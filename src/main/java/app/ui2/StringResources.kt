/*
 * Reads string resources along two routes: the composable form goes through Compose's
 * stringResource, while every Composer-taking form pulls the context from the composer and calls
 * Resources directly. The plain forms end in getStringRes(composer, id) and the formatted ones in
 * format.
 */
package app.ui2

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * String resources for composables. The composable form reads them like Compose's
 * stringResource; the forms that take the [Composer] (the decompiled composables call those)
 * read them from the composition's context.
 */
object StringResources {
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun getStringRes(@StringRes id: Int): String = stringResource(id)

    /**
     * Resources.getString throws Resources.NotFoundException for an id that is not defined.
     */
    @JvmStatic
    fun getStringRes(composer: Composer, @StringRes id: Int): String = resources(composer).getString(id)

    /**
     * string, stringRes, stringResource and load all hand on to getStringRes(composer, id).
     */
    @JvmStatic
    fun string(composer: Composer, @StringRes id: Int): String = getStringRes(composer, id)

    /**
     * The array is spread as varargs, so the resource's placeholders are filled in order of the
     * array.
     */
    @JvmStatic
    fun format(@StringRes id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        resources(composer).getString(id, *formatArgs)

    /**
     * formatted and formatStringResource both hand on to format.
     */
    @JvmStatic
    fun formatted(@StringRes id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        format(id, formatArgs, composer)

    @JvmStatic
    fun stringRes(composer: Composer, @StringRes id: Int): String = getStringRes(composer, id)

    @JvmStatic
    fun stringResource(composer: Composer, @StringRes id: Int): String = getStringRes(composer, id)

    @JvmStatic
    fun load(composer: Composer, @StringRes id: Int): String = getStringRes(composer, id)

    @JvmStatic
    fun formatStringResource(@StringRes id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        format(id, formatArgs, composer)

    /**
     * consume reads LocalContext at the composer's current position, so the composer must be
     * inside a composition.
     */
    @OptIn(InternalComposeApi::class)
    private fun resources(composer: Composer): Resources = composer.consume(LocalContext).resources
}
