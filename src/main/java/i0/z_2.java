package i0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/** LazyListStateKt as the shrunk build names it. */
public final class z_2 {
    private z_2() {
    }

    /** rememberLazyListState(index, offset); the defaults mask (1 = index, 2 = offset) leaves them at 0. */
    public static LazyListState a(int index, int offset, Composer composer, int defaults) {
        return LazyListStateKt.rememberLazyListState(index, offset, composer, 0, defaults);
    }
}
