/*
 * Marker interface that places location effects under the shared ViewEffect type.
 */
package app.location;

import app.coordinator.ViewEffect;

public interface LocationEffect
extends ViewEffect {}
