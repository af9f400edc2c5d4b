/*
 * Immutable value holding three ints named icon, text and color. Equality and hashing cover all
 * three fields, so instances with the same three values are equal and interchangeable as keys.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public final class AlertInfo {
    public final int icon;
    public final int text;
    public final int color;

    public AlertInfo(final int icon, final int text, final int color) {
        this.icon = icon;
        this.text = text;
        this.color = color;
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || other instanceof AlertInfo &&
                this.icon == ((AlertInfo) other).icon &&
                this.text == ((AlertInfo) other).text &&
                this.color == ((AlertInfo) other).color;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so icon=1, text=2, color=3 gives (31*1+2)*31+3
        // = 1026.
        int result = Integer.hashCode(this.icon);
        result = 31 * result + Integer.hashCode(this.text);
        return 31 * result + Integer.hashCode(this.color);
    }

    @Override
    public String toString() {
        return "AlertInfo(icon=" + this.icon + ", text=" + this.text + ", color=" + this.color + ")";
    }
}
