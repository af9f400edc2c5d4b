/*
 * Empty marker type that declares no members for implementers to provide.
 */
package app.valsavex.navigation;

public interface CoordinatorMarker {
}
