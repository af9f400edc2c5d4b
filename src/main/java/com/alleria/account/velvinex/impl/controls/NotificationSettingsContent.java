/*
 * Immutable UI model that pairs a notification settings list with a loading-overlay flag and uses
 * value equality over both.
 */
package com.alleria.account.velvinex.impl.controls;

import java.util.List;

public final class NotificationSettingsContent implements VelviNexUiModel {
    /**
     * Declared as Object but assigned only the List from the constructor; it must not be null,
     * because equals and hashCode call methods on it.
     */
    public final Object notificationSettings;
    public final boolean showLoadingOverlay;

    public NotificationSettingsContent(List notificationSettings, boolean showLoadingOverlay) {
        this.notificationSettings = notificationSettings;
        this.showLoadingOverlay = showLoadingOverlay;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationSettingsContent)) {
            return false;
        }
        NotificationSettingsContent notificationSettingsContent = (NotificationSettingsContent) other;
        return this.notificationSettings.equals(notificationSettingsContent.notificationSettings) && this.showLoadingOverlay == notificationSettingsContent.showLoadingOverlay;
    }

    public final int hashCode() {
        // Example: an empty list (hash 1) with the flag true gives 1 * 31 + 1231 = 1262.
        return Boolean.hashCode(this.showLoadingOverlay) + (this.notificationSettings.hashCode() * 31);
    }

    public final String toString() {
        return "Content(notificationSettings=" + this.notificationSettings + ", showLoadingOverlay=" + this.showLoadingOverlay + ")";
    }
}
