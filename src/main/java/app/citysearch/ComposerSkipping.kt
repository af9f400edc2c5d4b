package app.citysearch

import androidx.compose.runtime.Composer

/**
 * Composer.shouldExecute (Compose 1.8's group test) in the served 1.7's terms: the body runs when
 * its parameters changed (the force bit is part of that test) or the composer is not skipping;
 * otherwise the caller skips to the group end.
 */
@Suppress("UNUSED_PARAMETER")
internal fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean =
    parametersChanged || !skipping
