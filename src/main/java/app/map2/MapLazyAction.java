/*
 * Function0 that reads a value from one held LazyListState, with switching_field, fixed at
 * construction, choosing which read is done.
 */
package app.map2;

import androidx.compose.runtime.MutableState;

public final class MapLazyAction implements kotlin.jvm.functions.Function0 {
    /**
     * This field is never replaced, so each invoke reads the current contents of the same
     * LazyListState rather than values captured at construction.
     */
    public final androidx.compose.foundation.lazy.LazyListState $tmp0_rcvr;
    public final int switching_field;

    public MapLazyAction(androidx.compose.foundation.lazy.LazyListState stateHolder, int switchingField) {
        this.switching_field = switchingField;
        this.$tmp0_rcvr = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Only value 2 reads h. Values 0, 1 and any other value all return l() on d.b cast to
        // MutableState.
        switch (this.switching_field) {
            case 0:
                return ((MutableState) this.$tmp0_rcvr.d.b).l();
            case 1:
                return ((MutableState) this.$tmp0_rcvr.d.b).l();
            case 2:
                return this.$tmp0_rcvr.h.a();
            default:
                return ((MutableState) this.$tmp0_rcvr.d.b).l();
        }
    }
}
