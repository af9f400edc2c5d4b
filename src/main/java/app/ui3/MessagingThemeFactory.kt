package app.ui3

import android.content.Context
import android.content.res.Configuration
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList as toKxPersistentList
import messaging.MessagingTheme
import settings.MessagingSettings

/** Makes the theme of the messaging screens (conversationlist.ConversationListSuspendAction). */
object MessagingThemeFactory {
    /**
     * The user's colours for [context]'s dark or light mode, or the default theme when none are
     * set for that mode.
     */
    fun create(
        context: Context,
        settings: MessagingSettings,
        userLightColors: MessagingTheme?,
        userDarkColors: MessagingTheme?,
    ): MessagingTheme {
        val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val colors = if (uiMode == Configuration.UI_MODE_NIGHT_YES) userDarkColors else userLightColors
        return colors ?: MessagingTheme.DEFAULT
    }
}

/** The elements as a persistent list (kotlinx.collections.immutable). */
internal fun <T> Iterable<T>.toPersistentList(): PersistentList<T> = toKxPersistentList()
