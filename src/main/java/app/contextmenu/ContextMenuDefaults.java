package app.contextmenu;

import app.ui2.O6_2;

/**
 * Fixed sizes, counts and style values for the context menu, kept in an abstract class that is
 * never instantiated. The float and int fields are literal numbers. The long and FontWeight fields
 * are built once in the static initializer through O6_2 and FontWeight.
 */
public abstract class ContextMenuDefaults {

    public static final float MinWidth = 112;
    public static final float MaxWidth = 280;
    public static final float ItemHeight = 48;
    public static final float DividerHeight = 3;
    public static final float ItemPadding = 4;
    public static final M0.j_2 TextStyle = androidx.compose.ui.Alignment.Companion.k;
    public static final int MaxLines = 5;
    public static final float TextSize = 12;
    public static final float ItemSpacing = 8;
    public static final long IconSize;
    public static final androidx.compose.ui.text.font.FontWeight IconFont;
    public static final long MenuPadding;
    public static final long DisabledAlpha;

    static {
        // These values come from method calls, so they are set in this block, which runs before
        // any of them can be read.
        IconSize = O6_2.e(14);
        IconFont = androidx.compose.ui.text.font.FontWeight.g;
        MenuPadding = O6_2.e(20);
        DisabledAlpha = O6_2.f(0.1f, 4294967296L);
    }
}
