/*
 * Marker interface extending ViewStateParcelable for feature events; no members.
 */
package feature.contract;

import app.coordinator.ViewStateParcelable;

public interface FeatureEvent extends ViewStateParcelable {
}
