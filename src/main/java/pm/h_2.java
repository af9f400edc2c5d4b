package pm;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** An outlined group start of the shrunk build (RewardOffersKt's store map screen). */
public final class h_2 {
    private h_2() {
    }

    /** Opens replace group [key] and emits a Spacer of height [dp] (dp as a plain float). */
    public static void o(float dp, int key, Composer composer, Composer spacerComposer, Modifier modifier) {
        composer.startReplaceGroup(key);
        g0.c_2.c(spacerComposer, androidx.compose.foundation.layout.c_2.e(modifier, dp));
    }
}
