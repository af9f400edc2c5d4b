/*
 * Marker interface adding no members beyond those inherited from ViewEffect.
 */
package app.core.repository;

import app.coordinator.ViewEffect;

public interface RepositoryContract extends ViewEffect {
}
