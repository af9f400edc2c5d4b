/*
 * Immutable AccountMainAction that carries an unread message count. Two events are equal when
 * their counts match, and the hash is the count's own hash.
 */
package com.alleria.account.core.impl.main;

import text.ConcatBuilder;

public final class UnreadMessageCountEvent implements AccountMainAction {

    public final int unreadCount;

    public UnreadMessageCountEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override public String toString() {
        // The count is the first argument, ahead of the label prefix and suffix; the label says
        // UnreadMessageCountChanged.
        return ConcatBuilder.concat(unreadCount, "UnreadMessageCountChanged(unreadCount=", ")");
    }

    @Override public boolean equals(Object obj) {
        return this == obj || obj instanceof UnreadMessageCountEvent && unreadCount == ((UnreadMessageCountEvent) obj).unreadCount;
    }

    @Override public int hashCode() {
        return Integer.hashCode(unreadCount);
    }
}
