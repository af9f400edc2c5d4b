/*
 * Composable content callback that draws one of two OperatingHoursSheet views for the same state
 * and callback when invoked with a Composer and a changed value. The kind chosen at construction
 * decides which view is drawn, and each call returns Unit.
 */
package app.location;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui2.OperatingHoursSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationCommandA
implements Function2 {
    
    public final int kind;
    
    public final AtmScreenState state;
    
    public final Function1 callback;
    
    /**
     * The third argument is not stored. Kind 0 selects AtmDetails and any other value selects
     * AtmList.
     */
    public LocationCommandA(
        AtmScreenState state,
        Function1 callback,
        int unused,
        int kind
    ) {
        super();
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object _compose, Object _changed) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) _compose;
                ((Integer) _changed).intValue();
                // The incoming changed value is only unboxed. The flags passed on come from
                // updateChangedFlags(1).
                int $$changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OperatingHoursSheet.AtmDetails(state, 
                    callback, 
                    $composer,
                    $$changed);
                return Unit.INSTANCE;                
            default:
                Composer $composer2 = (Composer) _compose;
                ((Integer) _changed).intValue();
                int $$changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                OperatingHoursSheet.AtmList(state, 
                    callback, 
                    $composer2,
                    $$changed2);
                return Unit.INSTANCE;
        }
    }
}
