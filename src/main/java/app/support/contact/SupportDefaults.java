/*
 * Static defaults: two flag fields fixed at 0, and a content object built once from a ThemeLambda
 * when the class initializes.
 */
package app.support.contact;

import app.weltafen.coordinator.ThemeLambda;

public abstract class SupportDefaults {

    public static final int flags = 0;

    public static final int extraFlags = 0;

    public static final I0.d_2 content;

    static {
        ThemeLambda themeLambda = new ThemeLambda(4);
        content = new I0.d_2(themeLambda, 1401200894, false);
    }
}
