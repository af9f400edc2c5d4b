/*
 * Parcelable state holding the notification settings list, whose entries may be null.
 */
package com.alleria.account.velvinex.impl.controls

import app.coordinator.StateHolder
import com.alleria.account.velvinex.impl.NotificationSetting
import kotlinx.parcelize.Parcelize

@Parcelize
data class VelviNexStateHolder(
    val notificationSettings: List<NotificationSetting?>,
) : StateHolder
