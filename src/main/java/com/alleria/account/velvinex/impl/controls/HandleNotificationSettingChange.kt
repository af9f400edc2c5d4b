/*
 * Action carrying a setting's key string and its requested enabled state.
 */
package com.alleria.account.velvinex.impl.controls

data class HandleNotificationSettingChange(
    val key: String,
    val enabled: Boolean
) : VelviNexAction
