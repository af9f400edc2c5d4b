package app.ui3;

import android.content.Context;

/** Shrunk name of {@link ContextFixUtil}: d = whether the fragment getContext() fix is disabled. */
public final class j_2 {
    private j_2() {
    }

    public static boolean d(Context context) {
        return ContextFixUtil.isFragmentGetContextFixDisabled(context);
    }
}
