/*
 * Immutable value holding one flag, hasNotifications, as an AccountMainComponent. Equality and
 * hash use only that flag, so any two instances with the same flag compare equal.
 */
package com.alleria.account.core.impl.main;

import androidx.fragment.app.L0_2;

public final class HideFullScreenLoaderAction implements AccountMainComponent {

    public final boolean hasNotifications;

    public HideFullScreenLoaderAction() {
        // The no-argument form defaults hasNotifications to false.
        this(false);
    }

    public HideFullScreenLoaderAction(boolean hasNotifications) {
        this.hasNotifications = hasNotifications;
    }

    @Override public String toString() {
        // The label text names HideFullScreenLoaderAndRefreshNotifications rather than the class
        // name.
        return L0_2.p("HideFullScreenLoaderAndRefreshNotifications(hasNotifications=", ")", hasNotifications);
    }

    @Override public boolean equals(Object obj) {
        return this == obj || obj instanceof HideFullScreenLoaderAction && hasNotifications == ((HideFullScreenLoaderAction) obj).hasNotifications;
    }

    @Override public int hashCode() {
        return Boolean.hashCode(hasNotifications);
    }
}
