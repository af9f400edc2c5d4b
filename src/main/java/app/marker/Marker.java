package app.marker;

/**
 * Marker type; it declares no members. app.dispatch.DispatchMarker implements it, and only the type
 * is checked.
 */
public interface Marker {

}
