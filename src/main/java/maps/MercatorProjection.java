/*
 * Converts between latitude/longitude and Mercator world coordinates in a square of side
 * worldSize, where longitude -180 maps to x 0 and northern latitudes map to smaller y.
 */
package maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.projection.Point;

public final class MercatorProjection {

    public final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public final LatLng toLatLng(Point worldCoord) {
        double x = worldCoord.x;
        double y = worldCoord.y;

        double ratioX = x / worldSize - 0.5;
        double lng = ratioX * 360.0;

        double exponent = -(0.5 - y / worldSize) * 2.0 * Math.PI;
        // Example: y = worldSize/2 gives exponent 0, atan(1)*2 = π/2, so lat = 90 - 90 = 0.
        double latRad = Math.atan(Math.exp(exponent)) * 2.0;
        double lat = 90.0 - Math.toDegrees(latRad);

        return new LatLng(lat, lng);
    }

    public final Point fromLatLng(LatLng latLng) {
        double lat = latLng.latitude;
        double lng = latLng.longitude;

        double x = 0.5 + lng / 360.0;
        double sinLat = Math.sin(Math.toRadians(lat));
        // Latitude 0 gives sinLat 0, log(1) = 0, so y = 0.5; at ±90 the log argument becomes 0 or
        // infinite.
        double y = 0.5 + 0.5 * Math.log((1.0 + sinLat) / (1.0 - sinLat)) / (-2.0 * Math.PI);

        return new Point(x * worldSize, y * worldSize);
    }
}
