/*
 * Defines the two parcelable results the permission step can send: the user closed it, or the
 * permission was granted.
 */
package com.alleria.account.velvinex.impl.permission

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

public sealed interface NotificationPermissionOutput : ViewStateParcelable {
    @Parcelize
    public data object CloseClicked : NotificationPermissionOutput

    @Parcelize
    public data object NotificationPermissionGranted : NotificationPermissionOutput
}
