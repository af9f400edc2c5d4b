package app.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box's measure policy (g0.o_2.d) under the name app/citysearch calls. */
public final class BoxLayoutKt {
    private BoxLayoutKt() {
    }

    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return g0.o_2.d(alignment, propagateMinConstraints);
    }
}
