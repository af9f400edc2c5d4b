/*
 * Marker type for reissue-flow navigation events, each of which is also a ViewEffect.
 */
package app.tortezo;

import app.coordinator.ViewEffect;

public interface ReissueNavigationEvent extends ViewEffect {}
