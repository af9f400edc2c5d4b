/*
 * Holds one fixed LatLng constant, created once when the class loads.
 */
package app.geo;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapDefaults {
    public static final LatLng DEFAULT_LOCATION = new LatLng(46.110203457799976d, -95.73519453406334d);

}
