/*
 * Composable content callback that draws one of three permission-related screens: a location
 * permission prompt, a barcode scanner or a permission banner. Each gets the same permission flag,
 * modifier and callback. The kind fixed at construction picks the screen on every invoke, and
 * every branch returns Unit.
 */
package app.location;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.barcode.BarcodeScannerKt;
import app.ui2.OperatingHoursSheet;

import com.google.android.gms.internal.measurement.PermissionBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationCommandB
implements Function2 {
    
    public final int kind;
    
    public final boolean hasPermission;
    
    public final Modifier scope;
    
    public final Function1 callback;
    
    /**
     * Always sets kind 0, so instances made here only draw the location permission prompt. The
     * last argument is ignored.
     */
    public LocationCommandB(
        boolean hasPermission,
        Modifier scope,
        Function1 callback,
        int i
    ) {
        super();
        this.kind = 0;
        this.hasPermission = hasPermission;
        this.scope = scope;
        this.callback = callback;
    }
    
    /**
     * Takes callback before scope, the reverse of the other constructor. The fourth argument is
     * ignored and kind is kept as given.
     */
    public LocationCommandB(
        boolean hasPermission,
        Function1 callback,
        Modifier scope,
        int unused,
        int kind
    ) {
        super();
        this.kind = kind;
        this.hasPermission = hasPermission;
        this.callback = callback;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object _compose, Object _changed) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) _compose;
                ((Integer) _changed).intValue();
                OperatingHoursSheet.LocationPermissionPrompt(
                    RecomposeScopeImplKt.updateChangedFlags(1), 
                    $composer,
                    scope,
                    callback,
                    hasPermission);
                return Unit.INSTANCE;                
            // Kind 1 draws the barcode scanner with the same argument order as the prompt.
            case 1:
                Composer $composer2 = (Composer) _compose;
                ((Integer) _changed).intValue();
                BarcodeScannerKt.BarcodeScanner(
                    RecomposeScopeImplKt.updateChangedFlags(1), 
                    $composer2,
                    scope,
                    callback,
                    hasPermission);
                return Unit.INSTANCE;                
            // Any kind other than 0 or 1, for example 2, falls here and draws the banner with
            // flags derived from 49 rather than 1.
            default:
                Composer $composer3 = (Composer) _compose;
                ((Integer) _changed).intValue();
                int $$changed = RecomposeScopeImplKt.updateChangedFlags(49);
                PermissionBannerKt.PermissionBanner($$changed,
                    $composer3,
                    scope,
                    callback,
                    hasPermission);
                return Unit.INSTANCE;
        }
    }
}
