package I0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The remembered composable lambda of a call site (ComposableLambdaKt.rememberComposableLambda). */
public final class i_2 {
    private i_2() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
