/*
 * Holds two static int arrays, chipAttrs with two entries and toolbarAttrs with seven.
 */
package app.theme3;

public abstract class ThemeAttributes {
    public static final int[] chipAttrs = {2130969291, 2130969801};
    public static final int[] toolbarAttrs = {16842931, 2130969308, 2130969309, 2130969310, 2130969359, 2130969369, 2130969370};
}
