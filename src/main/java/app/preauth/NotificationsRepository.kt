/*
 * Implements NotificationsRepositoryContract by delegating each of its members to
 * notificationsManager, with no behavior of its own; it also holds the notifications local
 * storage.
 */
package app.preauth

import app.suspend.NotificationsRepositoryContract
import app.notifications.NotificationsRepository as NotificationsManager
import app.notificationsstorage.NotificationsLocalStorage

internal class NotificationsRepository(
    private val notificationsManager: NotificationsManager,
    private val notificationsLocalStorage: NotificationsLocalStorage,
) : NotificationsRepositoryContract by notificationsManager
