/*
 * Implements Marker with no members, so instances carry only their type.
 */
package app.dispatch;

import app.marker.Marker;

public final class DispatchMarker implements Marker {
}
