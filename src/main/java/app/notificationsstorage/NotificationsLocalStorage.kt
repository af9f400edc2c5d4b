package app.notificationsstorage

import javax.inject.Inject

/**
 * The device-side store that app.preauth.NotificationsRepository is given next to its manager. Its only
 * caller reads nothing from it yet (the remote settings come from the manager), so it holds no members.
 */
class NotificationsLocalStorage @Inject constructor()
