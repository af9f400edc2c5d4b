/*
 * Marker ViewState type, implemented by NotificationSettingsContent; declares no members.
 */
package com.alleria.account.velvinex.impl.controls;

import app.coordinator.ViewState;

public interface VelviNexUiModel extends ViewState {
}
