/*
 * Holds five packed color values for a context menu and gives them value behavior: equals,
 * hashCode and toString all visit the fields in one fixed order, which is background, text, icon,
 * disabled text, then disabled icon. Every field is final and is set once in the constructor, so
 * an instance never changes after it is built.
 */
package app.contextmenu;

import androidx.compose.ui.graphics.Color;
import X4.v_2;

/**
 * Represents the colors used for a context menu.
 */
public final class ContextMenuColors {
    /**
     * All five colors are packed long values. They are compared with Color.c, not with plain
     * equality.
     */
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    /**
     * Stores the five longs exactly as given, with no check or conversion, so any packed value is
     * accepted.
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    /**
     * Instances are equal only if all five colors match under Color.c, checked in declaration order.
     */
    public boolean equals(Object other) {
        // The same instance is equal to itself at once, before any color is compared.
        if (this == other) return true;
        // Any other type gives false, and so does null.
        if (other == null || !(other instanceof ContextMenuColors)) return false;
        ContextMenuColors that = (ContextMenuColors) other;
        return 
            Color.c(this.backgroundColor, that.backgroundColor) &&
            Color.c(this.textColor, that.textColor) &&
            Color.c(this.iconColor, that.iconColor) &&
            Color.c(this.disabledTextColor, that.disabledTextColor) &&
            Color.c(this.disabledIconColor, that.disabledIconColor);
    }

    public int hashCode() {
        int stable = Color.i;
        // The hash starts from the background color's Long.hashCode times 31. The text, icon and
        // disabled-text colors then go to v_2.h one at a time, each with the running result and
        // the multiplier 31. The disabled icon color's Long.hashCode is added last, with no
        // multiply.
        int result = Long.hashCode(backgroundColor) * 31;
        result = v_2.h(textColor, result, 31);
        result = v_2.h(iconColor, result, 31);
        result = v_2.h(disabledTextColor, result, 31);
        return Long.hashCode(disabledIconColor) + result;
    }

    public String toString() {
        // Each v_2.t call gets one color and the label of the field after it, so labels and values
        // stay in step. The last color goes through Color.i, and the closing parenthesis ends the
        // text.
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        v_2.t(backgroundColor, ", textColor=", sb);
        v_2.t(textColor, ", iconColor=", sb);
        v_2.t(iconColor, ", disabledTextColor=", sb);
        v_2.t(disabledTextColor, ", disabledIconColor=", sb);
        sb.append(Color.i(disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
