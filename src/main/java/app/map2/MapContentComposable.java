/*
 * Captures the arguments of RewardOffersKt.MapOffersContent and replays them when invoked with a
 * Composer. The two flags, the camera position, the route list, the traffic flag, the Modifier and
 * the click callback are forwarded unchanged and in order.
 */
package app.map2;

import com.google.android.gms.maps.model.CameraPosition;

public final class MapContentComposable implements kotlin.jvm.functions.Function2 {
    public final boolean $isMapLoaded;
    public final boolean $isLocationEnabled;
    public final CameraPosition $cameraPosition;
    public final kotlinx.collections.immutable.ImmutableList $routes;
    public final boolean $isTrafficEnabled;
    public final androidx.compose.ui.Modifier $uiSettings;
    public final kotlin.jvm.functions.Function1 $onMapClick;
    public final int $$changed;

    public MapContentComposable(boolean isMapLoaded, boolean isLocationEnabled, CameraPosition cameraPosition, kotlinx.collections.immutable.ImmutableList routes, boolean isTrafficEnabled, androidx.compose.ui.Modifier uiSettings, kotlin.jvm.functions.Function1 onMapClick, int changed) {
        this.$isMapLoaded = isMapLoaded;
        this.$isLocationEnabled = isLocationEnabled;
        this.$cameraPosition = cameraPosition;
        this.$routes = routes;
        this.$isTrafficEnabled = isTrafficEnabled;
        this.$uiSettings = uiSettings;
        this.$onMapClick = onMapClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and checked with getClass, so a null throws here;
        // its value is not read otherwise.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always set before A0.c_2.C sees the value: for example, a stored 6 becomes 7,
        // and a stored 7 stays 7.
        int changedFlags = A0.c_2.C(this.$$changed | 1);
        RewardOffersKt.MapOffersContent(this.$isMapLoaded, this.$isLocationEnabled, this.$cameraPosition, this.$routes, this.$isTrafficEnabled, this.$uiSettings, this.$onMapClick, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
