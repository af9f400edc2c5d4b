/*
 * A screen action that records whether a form has focus, compared by value.
 */
package app.conversation2;

import app.ui3.ScreenAction;

public final class FormFocusChanged extends ScreenAction {
    public final boolean isFocused;

    public FormFocusChanged(boolean isFocused) {
        this.isFocused = isFocused;
    }

    /**
     * Two instances are equal exactly when isFocused matches, and hashCode uses the same flag, so
     * equal instances always hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FormFocusChanged) && this.isFocused == ((FormFocusChanged) obj).isFocused;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isFocused);
    }

    /**
     * Produces, for example, FormFocusChanged(isFocused=true).
     */
    public final String toString() {
        boolean focused = this.isFocused;
        StringBuilder sb = new StringBuilder("FormFocusChanged(isFocused=");
        sb.append(focused);
        sb.append(")");
        return sb.toString();
    }
}
