/*
 * Marker interface adding no members to ViewStateParcelable.
 */
package surface;

import app.coordinator.ViewStateParcelable;

public interface SurfaceTokens extends ViewStateParcelable
{
}
