/*
 * Marker subtype of ViewEffect with no members of its own.
 */
package addressupdate;

import app.coordinator.ViewEffect;

public interface ContentMarker extends ViewEffect {
}
