/*
 * Static helper with no instances; measure forwards its arguments unchanged to
 * ColumnKt.columnMeasurePolicy and returns that policy.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column's measure policy (columnMeasurePolicy, read in composition) under the name app/citysearch calls. */
public final class RowColumnMeasure {
    private RowColumnMeasure() {
    }

    public static MeasurePolicy measure(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // The caller's composer and changed flags pass straight through, after arrangement and
        // alignment in the order Compose takes them.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
