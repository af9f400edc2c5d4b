/*
 * Captures the inputs of RewardOffersKt.StoreMapScreen and replays them when invoked with a
 * Composer. The map-loaded and location flags, the tile and route lists, the camera position, the
 * selected coordinates, the pickup-geocoder flag and the location callback are forwarded in their
 * captured order.
 */
package app.map2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Implements Function2 so it can be called with a Composer and an Integer, and invoke always
 * returns Unit.
 */
public final class MapCameraComposable implements kotlin.jvm.functions.Function2 {
    public final CameraPosition $cameraPosition;
    public final boolean $isLocationEnabled;
    public final boolean $isMapLoaded;
    public final boolean $usePickupGeocoder;
    public final kotlin.jvm.functions.Function1 $useUserLocation;
    public final kotlinx.collections.immutable.ImmutableList routes;
    public final LatLng selectedCoordinates;
    public final kotlinx.collections.immutable.ImmutableList tiles;

    public MapCameraComposable(boolean isMapLoaded, kotlinx.collections.immutable.ImmutableList tiles, kotlinx.collections.immutable.ImmutableList routes, boolean isLocationEnabled, CameraPosition cameraPosition, LatLng selectedCoordinates, boolean usePickupGeocoder, kotlin.jvm.functions.Function1 useUserLocation, int changed) {
        this.$isMapLoaded = isMapLoaded;
        this.tiles = tiles;
        this.routes = routes;
        this.$isLocationEnabled = isLocationEnabled;
        this.$cameraPosition = cameraPosition;
        this.selectedCoordinates = selectedCoordinates;
        this.$usePickupGeocoder = usePickupGeocoder;
        this.$useUserLocation = useUserLocation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is cast and has getClass called on it just before this call, so a
        // null or non-Integer value throws before StoreMapScreen runs.
        RewardOffersKt.StoreMapScreen(this.$isMapLoaded, this.tiles, this.routes, this.$isLocationEnabled, this.$cameraPosition, this.selectedCoordinates, this.$usePickupGeocoder, this.$useUserLocation, composer, A0.c_2.C(1));
        return kotlin.Unit.INSTANCE;
    }
}
