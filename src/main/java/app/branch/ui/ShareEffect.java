/*
 * Marker interface for share-screen effects that adds nothing to ViewStateParcelable.
 */
package app.branch.ui;

import app.coordinator.ViewStateParcelable;

public interface ShareEffect extends ViewStateParcelable {
}
